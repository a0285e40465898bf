/*
 * Packs one int with a case index into a no-argument callable, so invoke later hands that int to
 * one of two static drop-down item helpers and returns that helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import kotlin.jvm.functions.Function0;

// caseIndex selects which drop-down item supplier is called with the captured value
public final class DropDownItemProvider implements Function0 {
   public final int caseIndex;
   public final int value;

   /**
    * Takes the value first and the index second, the reverse of the field order.
    */
   public DropDownItemProvider(int value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = LeagueStandingViewModel$getDropDownItems$2.invoke$lambda$28$lambda$2(this.value);
         break;
      // Any caseIndex other than 0, negative values included, falls through to the lambda$10
      // helper.
      default:
         result = LeagueStandingViewModel$getDropDownItems$2.invoke$lambda$28$lambda$10(this.value);
      }

      return result;
   }
}
