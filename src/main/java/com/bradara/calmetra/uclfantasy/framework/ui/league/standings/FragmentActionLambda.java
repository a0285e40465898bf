/*
 * Lets a LeagueStandingComposableFragment action be passed as a no-argument callable: invoke calls
 * a static helper with the captured fragment, either onBackPressed$lambda$20 or
 * onResumePopup$lambda$6, and returns its result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import kotlin.jvm.functions.Function0;

// caseIndex selects which fragment action this instance runs
public final class FragmentActionLambda implements Function0 {
   public final int caseIndex;
   public final LeagueStandingComposableFragment fragment;

   public FragmentActionLambda(LeagueStandingComposableFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingComposableFragment.onBackPressed$lambda$20(this.fragment);
         break;
      // Every caseIndex except 0 runs the onResumePopup helper.
      default:
         result = LeagueStandingComposableFragment.onResumePopup$lambda$6(this.fragment);
      }

      return result;
   }
}
