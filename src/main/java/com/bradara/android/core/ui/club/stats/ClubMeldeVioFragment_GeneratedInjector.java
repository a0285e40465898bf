/*
 * Hilt entry point on the fragment component; Hilt_ClubMeldeVioFragment casts its
 * generatedComponent() result to this type and calls injectStatsFragment while componentInjected
 * is still false.
 */
package com.bradara.android.core.ui.club.stats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ClubMeldeVioFragment.class)
public interface ClubMeldeVioFragment_GeneratedInjector {
  void injectStatsFragment(ClubMeldeVioFragment clubMeldeVioFragment);
}
