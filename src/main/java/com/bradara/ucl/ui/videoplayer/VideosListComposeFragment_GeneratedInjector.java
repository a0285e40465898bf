/*
 * Single-method entry point installed in the fragment component; the videos-list fragment base
 * casts its component to this type so the component can inject that fragment.
 */
package com.bradara.ucl.ui.videoplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideosListComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideosListComposeFragment_GeneratedInjector {
  void injectVideosListComposeFragment(VideosListComposeFragment videosListComposeFragment);
}
