/*
 * Hilt entry point installed in FragmentComponent, so that component supplies
 * injectPlayerSeasonStatsFragment. Hilt_PlayerSeasonStatsFragment casts its generated component to
 * this interface to inject itself.
 */
package com.bradara.android.core.ui.player.seasonstats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlayerSeasonStatsFragment.class)
@GeneratedEntryPoint
public interface PlayerSeasonStatsFragment_GeneratedInjector {
  
  void injectPlayerSeasonStatsFragment(PlayerSeasonStatsFragment playerSeasonStatsFragment);
}
