/*
 * Captures a title, Resources, an index and a subtitle, and when invoked with a Composer and an
 * int forwards all six to a header function. caseIndex 0 selects the bracket leaderboard's
 * renderHeader; any other value selects the predictor leaderboard's LeaderboardHeader, which takes
 * its arguments in the same order.
 */
package com.bradara.calmetra.bracket.core.screens;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LeaderboardTextLambda implements Function2 {
   public final int caseIndex;
   public final String title;
   public final Resources resources;
   public final int index;
   public final String subtitle;

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      switch(this.caseIndex) {
      case 0: {
         Composer composer = (Composer)arg0;
         // Unboxing throws NullPointerException if arg1 is null.
         int intValue = (Integer)arg1;
         return LeaderboardKt.renderHeader(this.title, this.resources, this.index, this.subtitle, composer, intValue);
      }
      default: {
         Composer composer = (Composer)arg0;
         int intValue = (Integer)arg1;
         return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.LeaderboardHeader(this.title, this.resources, this.index, this.subtitle, composer, intValue);
      }
      }
   }

   public LeaderboardTextLambda(String title, Resources resources, int index, String subtitle, int caseIndex) {
      this.caseIndex = caseIndex;
      this.title = title;
      this.resources = resources;
      this.index = index;
      this.subtitle = subtitle;
   }
}
