/*
 * Entry point in FragmentComponent that Hilt_HomeFeedFragmentV2.inject() reaches by casting the
 * generated component, injecting the fragment at most once per instance.
 */
package com.bradara.ucl.ui.homefeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HomeFeedFragmentV2.class)
public interface HomeFeedFragmentV2_GeneratedInjector {
  void injectHomeFeedFragmentV2(HomeFeedFragmentV2 paramHomeFeedFragmentV2);
}
