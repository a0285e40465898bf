/*
 * Keeps a Function1 callback and a change mask. When invoked with a Composer and flags, it
 * forwards them to a share-options or swipe-overlay function chosen by lambdaId. The captured mask
 * is passed before the callback, which is the reverse of the constructor order.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingSwipingKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeagueShareSwipeLambda implements Function2 {
   // selects which composable this shared lambda class forwards to
   public final int lambdaId;
   public final Function1 callback;
   public final int changed;

   public LeagueShareSwipeLambda(Function1 callback, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Object result;
      // Id 0 maps to the bracket share options and id 1 to the onboarding swipe overlay. Any other
      // id uses the predictor share options.
      switch (this.lambdaId) {
         case 0:
            result = LeagueShareKt.recomposeShareOptions(this.changed, this.callback, (Composer)composer, (Integer)flags);
            break;
         case 1:
            result = OnBoardingSwipingKt.recomposeSwipingOverlay(this.changed, this.callback, (Composer)composer, (Integer)flags);
            break;
         default:
            result = com.bradara.calmetra.predictor.core.screens.LeagueShareKt.recomposeShareOptions(this.changed, this.callback, (Composer)composer, (Integer)flags);
            break;
      }

      return result;
   }
}
