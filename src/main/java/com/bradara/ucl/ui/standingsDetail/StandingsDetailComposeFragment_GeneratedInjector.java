/*
 * Hilt entry point on the fragment component: Hilt_StandingsDetailComposeFragment.inject casts
 * generatedComponent() to this type and calls injectFragment with the fragment.
 */
package com.bradara.ucl.ui.standingsDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StandingsDetailComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StandingsDetailComposeFragment_GeneratedInjector {
  void injectFragment(StandingsDetailComposeFragment unused);
}
