/*
 * Hilt entry point installed in FragmentComponent, so that component implements
 * injectPlayerMatchStatsFragment. Hilt_PlayerMatchStatsFragment casts its generated component to
 * this type to inject itself.
 */
package com.bradara.android.core.ui.player.matchstats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlayerMatchStatsFragment.class)
@GeneratedEntryPoint
public interface PlayerMatchStatsFragment_GeneratedInjector {
  
  void injectPlayerMatchStatsFragment(PlayerMatchStatsFragment playerMatchStatsFragment);
}
