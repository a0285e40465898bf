/*
 * Hilt entry point installed in the fragment component; Hilt_PlayerDetailFragment.inject casts
 * generatedComponent() to this type and calls injectPlayerDetailFragment the first time it runs.
 */
package com.bradara.android.core.ui.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlayerDetailFragment.class)
public interface PlayerDetailFragment_GeneratedInjector {
  void injectPlayerDetailFragment(PlayerDetailFragment playerDetailFragment);
}
