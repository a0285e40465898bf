/*
 * Defers building an effect from a captured LeagueInfoBundle: invoke passes the bundle to
 * invitePopupEffect$lambda$23 or navigateToLeagueSettingEffect$lambda$22 and returns the result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle;

import kotlin.jvm.functions.Function0;

// caseIndex selects which effect is built from the league bundle
public final class LeagueInfoBundleProvider implements Function0 {
   public final int caseIndex;
   public final LeagueInfoBundle bundle;

   public LeagueInfoBundleProvider(LeagueInfoBundle bundle, int caseIndex) {
      this.caseIndex = caseIndex;
      this.bundle = bundle;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingViewModel.invitePopupEffect$lambda$23(this.bundle);
         break;
      // Any caseIndex other than 0 yields the league-setting navigation helper's result.
      default:
         result = LeagueStandingViewModel.navigateToLeagueSettingEffect$lambda$22(this.bundle);
      }

      return result;
   }
}
