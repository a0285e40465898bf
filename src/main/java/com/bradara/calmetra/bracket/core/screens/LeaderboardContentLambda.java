/*
 * Bundles the arguments for one of four composable calls into a two-argument function of a
 * Composer and an int, and picks the call from caseIndex when invoked. Cases 0 to 2 pass
 * componentKey, flag, the String in data, changed and the incoming int to one of three row
 * functions and return whatever that function returns. Any other index reads data as
 * GoalEventData, calls goalEventMarker with adjusted flags in place of the incoming int, and
 * returns Unit.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.lineup.GoalEventData;
import com.bradara.feature.lineups.components.TacticalLineupComponentKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaderboardContentLambda implements Function2 {
   public final int caseIndex;
   /**
    * Held as Object so one field can carry a String for cases 0 to 2 or a GoalEventData for the
    * default case; if the value does not match the case, the cast in invoke throws
    * ClassCastException.
    */
   public final Object data;
   public final boolean flag;
   public final int componentKey;
   public final int changed;

   /**
    * Parameters run (componentKey, changed, caseIndex, data, flag), unlike the other constructors;
    * since data is a String here, caseIndex must be 0, 1 or 2.
    */
   public LeaderboardContentLambda(int componentKey, int changed, int caseIndex, String data, boolean flag) {
      this.caseIndex = caseIndex;
      this.data = data;
      this.flag = flag;
      this.componentKey = componentKey;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (this.caseIndex) {
         case 0 -> {
            String text = (String) this.data;
            Composer composer = (Composer) p0;
            int num = (Integer) p1;
            return LeaderboardKt.rankRow(this.componentKey, this.flag, text, this.changed, composer, num);
         }
         case 1 -> {
            String text = (String) this.data;
            Composer composer = (Composer) p0;
            int num = (Integer) p1;
            return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.rankRowItem(this.componentKey, this.flag, text, this.changed, composer, num);
         }
         case 2 -> {
            String text = (String) this.data;
            Composer composer = (Composer) p0;
            int num = (Integer) p1;
            return QuizScoreCardScreenKt.scoreCardRow(this.componentKey, this.flag, text, this.changed, composer, num);
         }
         default -> {
            GoalEventData goalEventData = (GoalEventData) this.data;
            Composer composer = (Composer) p0;
            // Sets the lowest bit before the runtime's updateChangedFlags adjusts the value, so
            // changed 6 first becomes 7; p1 is not read on this path.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TacticalLineupComponentKt.goalEventMarker(goalEventData, this.componentKey, this.flag, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }

   public LeaderboardContentLambda(GoalEventData data, int componentKey, boolean flag, int changed) {
      this.caseIndex = 3;
      this.data = data;
      this.componentKey = componentKey;
      this.flag = flag;
      this.changed = changed;
   }

   public LeaderboardContentLambda(String data, int componentKey, int changed, boolean flag) {
      this.caseIndex = 2;
      this.componentKey = componentKey;
      this.flag = flag;
      this.data = data;
      this.changed = changed;
   }
}
