/*
 * Entry point that the fragment component implements. Calling injectLeagueSettingsFragment fills
 * the fragment's injected fields from that component's bindings.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeagueSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LeagueSettingsFragment_GeneratedInjector {
  void injectLeagueSettingsFragment(LeagueSettingsFragment leagueSettingsFragment);
}
