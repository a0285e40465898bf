/*
 * Adapts a three-argument Function3 call into a call to one of two splashAlignedContent functions,
 * passing along the BoxScope and Alignment captured at construction. The invoke arguments arrive
 * as plain Objects and are cast to Integer, Composer and Integer before being forwarded, and the
 * callee's return value is handed back unchanged.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function3;

public final class BoxAlignmentLambda implements Function3 {
   // selects the bracket or the predictor splash content
   public final int lambdaId;
   public final BoxScope scope;
   public final Alignment alignment;

   public BoxAlignmentLambda(BoxScope scope, Alignment alignment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.scope = scope;
      this.alignment = alignment;
   }

   @Override
   public final Object invoke(Object value, Object composer, Object changed) {
      Object result;
      // Id 0 goes to the bracket package's function and every other value, such as 1 or -5, goes
      // to the predictor one, so no id is rejected.
      switch (this.lambdaId) {
         case 0:
            result = SplashKt.splashAlignedContent(this.scope, this.alignment, (Integer)value, (Composer)composer, (Integer)changed);
            break;
         default:
            result = com.bradara.calmetra.predictor.core.screens.SplashKt.splashAlignedContent(this.scope, this.alignment, (Integer)value, (Composer)composer, (Integer)changed);
            break;
      }

      return result;
   }
}
