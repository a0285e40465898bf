/*
 * Hilt entry point in FragmentComponent; Hilt_StatsHubFragment.inject casts generatedComponent()
 * to it to inject StatsHubFragment's members.
 */
package com.bradara.ucl.ui.statshub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatsHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatsHubFragment_GeneratedInjector {
  void injectFragment(StatsHubFragment statsHubFragment);
}
