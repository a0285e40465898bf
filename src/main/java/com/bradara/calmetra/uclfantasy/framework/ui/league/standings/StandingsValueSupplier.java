/*
 * Defers a value computed from one captured object: invoke casts it to Bundle, String or
 * NewJoineeData, according to caseIndex, and returns the chosen helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import android.os.Bundle;

import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData;

import kotlin.jvm.functions.Function0;

// caseIndex selects which supplier is called with the captured value
public final class StandingsValueSupplier implements Function0 {
   public final int caseIndex;
   public final Object captured;

   public StandingsValueSupplier(Object captured, int caseIndex) {
      this.caseIndex = caseIndex;
      this.captured = captured;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingViewModel$startTrackingScreenChanges$1$5.invoke$lambda$4((Bundle)this.captured);
         break;
      case 1:
         result = LeagueStandingViewModel.effect$lambda$11((String)this.captured);
         break;
      // Every index other than 0 and 1 expects NewJoineeData; a captured value of another type
      // throws ClassCastException here.
      default:
         result = LeagueStandingViewModel.effect$lambda$16((NewJoineeData)this.captured);
      }

      return result;
   }
}
