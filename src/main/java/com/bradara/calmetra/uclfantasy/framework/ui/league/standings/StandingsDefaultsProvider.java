/*
 * Runs one of nine argument-free static helpers named after LeagueStandingViewModel, chosen by the
 * index alone; since nothing else is captured, two instances with the same index behave alike.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import kotlin.jvm.functions.Function0;

// caseIndex selects which argument-less supplier this instance runs
public final class StandingsDefaultsProvider implements Function0 {
   public final int caseIndex;

   public StandingsDefaultsProvider(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingViewModel$2$1.invoke$lambda$0();
         break;
      case 1:
         result = LeagueStandingViewModel$getDropDownItems$2.getDropDownItems$lambda$28$lambda$27();
         break;
      case 2:
         result = LeagueStandingViewModel.createInitialState$lambda$3();
         break;
      case 3:
         result = LeagueStandingViewModel.partialState$lambda$13();
         break;
      case 4:
         result = LeagueStandingViewModelKt.effect$lambda$24();
         break;
      case 5:
         result = LeagueStandingViewModelKt.effect$lambda$25();
         break;
      case 6:
         result = LeagueStandingViewModelKt.effect$lambda$26();
         break;
      case 7:
         result = LeagueStandingViewModelKt.partialState$lambda$99();
         break;
      // Cases 0 to 7 are explicit; 8 and any other index, negative included, reach
      // partialState$lambda$100.
      default:
         result = LeagueStandingViewModelKt.partialState$lambda$100();
      }

      return result;
   }
}
