/*
 * Hilt entry point on the fragment component: Hilt_AllStandingsHubFragment.inject casts
 * generatedComponent() to this type and calls injectFragment on itself.
 */
package com.bradara.ucl.ui.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllStandingsHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllStandingsHubFragment_GeneratedInjector {
  void injectFragment(AllStandingsHubFragment unused);
}
