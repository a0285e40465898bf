/*
 * Hilt entry point in FragmentComponent; Hilt_StatsHubDetailFragment.inject casts
 * generatedComponent() to it and calls injectFragment to inject the fragment's members.
 */
package com.bradara.ucl.ui.statshub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatsHubDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatsHubDetailFragment_GeneratedInjector {
  void injectFragment(
      StatsHubDetailFragment statsHubDetailFragment);
}
