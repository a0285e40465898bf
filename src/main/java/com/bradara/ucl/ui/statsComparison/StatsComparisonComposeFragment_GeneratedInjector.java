/*
 * Hilt entry point on the fragment component: Hilt_StatsComparisonComposeFragment.inject casts
 * generatedComponent() to this type and calls injectFragment with the fragment.
 */
package com.bradara.ucl.ui.statsComparison;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatsComparisonComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatsComparisonComposeFragment_GeneratedInjector {
  void injectFragment(StatsComparisonComposeFragment unused);
}
