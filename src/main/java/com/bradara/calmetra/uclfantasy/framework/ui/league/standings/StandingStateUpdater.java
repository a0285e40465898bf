/*
 * Applies one of five StandingUiState updates, each needing one captured value: invoke casts that
 * value and the state and returns the chosen helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import android.os.Bundle;

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData;

import java.util.List;

import kotlin.jvm.functions.Function1;

// caseIndex selects which state update is applied with the captured value
public final class StandingStateUpdater implements Function1 {
   public final int caseIndex;
   /**
    * Its type must match caseIndex: 0 String, 1 List, 2 LeaderboardBodyItemData, 3 Bundle,
    * otherwise InitializeLeaderboardBody; a mismatch throws ClassCastException when invoke runs.
    */
   public final Object captured;

   /**
    * Takes the captured value before the index, the reverse of the field order.
    */
   public StandingStateUpdater(Object captured, int caseIndex) {
      this.caseIndex = caseIndex;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object state) {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingViewModel$handleEvent$2$1$1$3.invoke$lambda$14$lambda$10$lambda$3((String)this.captured, (StandingUiState)state);
         break;
      case 1:
         result = LeagueStandingViewModel$handleEvent$2$1$1$4.invoke$lambda$14$lambda$10$lambda$7((List)this.captured, (StandingUiState)state);
         break;
      case 2:
         result = LeagueStandingViewModel$handleEvent$2$1$1$5.invoke$lambda$14$lambda$10$lambda$9((LeaderboardBodyItemData)this.captured, (StandingUiState)state);
         break;
      case 3:
         result = LeagueStandingViewModel$startTrackingScreenChanges$1$5.invoke$lambda$5((Bundle)this.captured, (StandingUiState)state);
         break;
      // Index 4 and every other unmatched value land here.
      default:
         result = LeagueStandingViewModel.effect$lambda$7$lambda$6((StandingUiEvent.InitializeLeaderboardBody)this.captured, (StandingUiState)state);
      }

      return result;
   }
}
