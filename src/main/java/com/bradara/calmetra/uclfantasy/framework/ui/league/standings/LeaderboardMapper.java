/*
 * Puts three unrelated one-argument mappings behind one Function1 type: invoke casts its argument
 * to the type the chosen helper expects and returns that helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard;
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// caseIndex selects which mapping is applied to the argument
public final class LeaderboardMapper implements Function1 {
   /**
    * 0 expects a PublicLeaderBoard, 1 a PrivateLeaderboard, and every other value a kotlin Pair; a
    * wrong type throws ClassCastException only when invoke runs.
    */
   public final int caseIndex;

   public LeaderboardMapper(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingViewModel$handleEvent$2$1$1.invoke$lambda$0((PublicLeaderBoard)argument);
         break;
      case 1:
         result = LeagueStandingViewModel$handleEvent$2$1$1.invoke$lambda$1((PrivateLeaderboard)argument);
         break;
      default:
         result = LeagueStandingViewModel$startTrackingScreenChanges$1.invoke$lambda$2((Pair)argument);
      }

      return result;
   }
}
