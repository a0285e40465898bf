/*
 * Defers one of two static LeagueDashboardViewModel calls until invoked, passing the captured
 * LeagueInfoBundle. Variant 0 calls standingPageEffect and every other value calls
 * leagueSettingEffect. The bundle is fixed at construction, so each instance uses the league info
 * it was built with.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle;

import kotlin.jvm.functions.Function0;

// Shared effect lambda over the league info; variant selects which body runs.
public final class LeagueDashboardInfoLambda implements Function0 {
   public final int variant;
   public final LeagueInfoBundle leagueInfo;

   public LeagueDashboardInfoLambda(LeagueInfoBundle leagueInfo, int variant) {
      this.variant = variant;
      this.leagueInfo = leagueInfo;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return LeagueDashboardViewModel.standingPageEffect(this.leagueInfo);
      default:
         return LeagueDashboardViewModel.leagueSettingEffect(this.leagueInfo);
      }
   }
}
