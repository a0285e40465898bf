/*
 * Hilt entry point installed in FragmentComponent; Hilt_StorytellerMomentsHubFragment.inject casts
 * generatedComponent() to it and calls injectFragment.
 */
package com.bradara.ucl.ui.storyteller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StorytellerMomentsHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StorytellerMomentsHubFragment_GeneratedInjector {
  void injectFragment(
      StorytellerMomentsHubFragment storytellerMomentsHubFragment);
}
