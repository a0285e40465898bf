/*
 * Declares the single method that injects members into a PodcastFragment;
 * Hilt_PodcastFragment.inject calls it after casting its component.
 */
package com.bradara.ucl.ui.podcastfragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface PodcastFragment_GeneratedInjector {
  void injectPodcastFragment(PodcastFragment podcastFragment);
}
