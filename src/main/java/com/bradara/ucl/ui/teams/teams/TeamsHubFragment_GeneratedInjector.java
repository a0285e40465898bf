package com.bradara.ucl.ui.teams.teams;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * FragmentComponent entry point that Hilt_TeamsHubFragment casts its component to.
 */
@OriginatingElement(
    topLevelClass = TeamsHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamsHubFragment_GeneratedInjector {
  void injectFragment(TeamsHubFragment teamsHubFragment);
}
