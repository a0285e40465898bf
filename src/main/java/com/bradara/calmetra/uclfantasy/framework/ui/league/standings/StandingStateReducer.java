/*
 * Packs a state reducer and its two inputs into a Function1: invoke casts the captured pair and
 * the incoming StandingUiState to the types the chosen helper expects and returns the helper's
 * result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData;
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData;

import java.util.List;

import kotlin.jvm.functions.Function1;

// caseIndex selects which state reducer is applied with the two captured values
public final class StandingStateReducer implements Function1 {
   public final int caseIndex;
   /**
    * Types of first and second depend on caseIndex: for 0, NewJoineeMessageCardData and
    * NewJoineeData; for 1, two Lists; for 2, a LeagueInfoBundle and the view model; otherwise, the
    * view model and a SelectDropDownItem event. A mismatch fails with ClassCastException only when
    * invoke runs.
    */
   public final Object first;
   public final Object second;

   public StandingStateReducer(int caseIndex, Object first, Object second) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object state) {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingViewModel$2$2.invoke$lambda$6((NewJoineeMessageCardData)this.first, (NewJoineeData)this.second, (StandingUiState)state);
         break;
      case 1:
         result = LeagueStandingViewModel$handleEvent$3.invoke$lambda$0((List)this.first, (List)this.second, (StandingUiState)state);
         break;
      case 2:
         result = LeagueStandingViewModel.createStateFromBundle$lambda$10$lambda$6((LeagueInfoBundle)this.first, (LeagueStandingViewModel)this.second, (StandingUiState)state);
         break;
      // Reached for 3 and for any other unmatched index.
      default:
         result = LeagueStandingViewModel.selectDropDownItemState$lambda$17((LeagueStandingViewModel)this.first, (StandingUiEvent.SelectDropDownItem)this.second, (StandingUiState)state);
      }

      return result;
   }
}
