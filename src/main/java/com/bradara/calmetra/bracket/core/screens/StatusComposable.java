/*
 * A Function2 that captures two booleans and a change mask. When invoked with a Composer and
 * flags, it forwards them to a question-status, status-badge or status-icon function. The two
 * booleans keep their order in every branch, so primaryFlag is always the first argument passed.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.ui.StatusKt;

import kotlin.jvm.functions.Function2;

public final class StatusComposable implements Function2 {
   // selects which status composable this shared lambda class forwards to
   public final int lambdaId;
   public final boolean primaryFlag;
   public final boolean secondaryFlag;
   public final int changed;

   /**
    * The constructor takes changed and lambdaId before the two flags, unlike the order in which
    * invoke passes them on.
    */
   public StatusComposable(int changed, int lambdaId, boolean primaryFlag, boolean secondaryFlag) {
      this.lambdaId = lambdaId;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Object result;
      // Id 0 uses QuestionsKt, 1 uses the badge in StatusKt, and any other id uses the icon.
      switch (this.lambdaId) {
         case 0:
            result = QuestionsKt.recomposeQuestionStatus(this.primaryFlag, this.secondaryFlag, this.changed, (Composer)composer, (Integer)flags);
            break;
         case 1:
            result = StatusKt.recomposeStatusBadge(this.primaryFlag, this.secondaryFlag, this.changed, (Composer)composer, (Integer)flags);
            break;
         default:
            result = StatusKt.recomposeStatusIcon(this.primaryFlag, this.secondaryFlag, this.changed, (Composer)composer, (Integer)flags);
            break;
      }

      return result;
   }
}
