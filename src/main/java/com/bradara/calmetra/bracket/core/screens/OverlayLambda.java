/*
 * Holds a Function3 content block and a change mask. On invoke it forwards them, with the Composer
 * and flags, to either recomposeOverlay or the predictor recomposeSecondaries. Both targets take
 * the same argument order, so only lambdaId decides which one runs.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverlayLambda implements Function2 {
   // selects which composable this shared lambda class forwards to
   public final int lambdaId;
   public final Function3 content;
   public final int changed;

   public OverlayLambda(Function3 content, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Object result;
      // Id 0 runs the overlay and any other id runs the secondaries.
      switch (this.lambdaId) {
         case 0:
            result = OverlaysKt.recomposeOverlay(this.content, this.changed, (Composer)composer, (Integer)flags);
            break;
         default:
            result = SecondariesKt.recomposeSecondaries(this.content, this.changed, (Composer)composer, (Integer)flags);
            break;
      }

      return result;
   }
}
