/*
 * Wraps a background-asset composable call in a function of a Composer and an int, capturing the
 * box scope, an index, an alignment and two int values, changed and defaults. caseIndex 0 calls
 * the bracket splash's backgroundAssetAt and any other value calls the predictor splash's
 * backgroundAssetRecompose; both receive the captured values first and the invoke arguments last.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;

public final class SplashContentLambda implements Function2 {
   public final int caseIndex;
   public final BoxScope boxScope;
   public final int index;
   public final Alignment alignment;
   public final int changed;
   public final int defaults;

   public SplashContentLambda(BoxScope boxScope, int index, Alignment alignment, int changed, int defaults, int caseIndex) {
      this.caseIndex = caseIndex;
      this.boxScope = boxScope;
      this.index = index;
      this.alignment = alignment;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      switch(this.caseIndex) {
      case 0: {
         Composer composer = (Composer)arg0;
         // Unboxing arg1 throws NullPointerException when it is null.
         int intValue = (Integer)arg1;
         return SplashKt.backgroundAssetAt(this.boxScope, this.index, this.alignment, this.changed, this.defaults, composer, intValue);
      }
      default: {
         Composer composer = (Composer)arg0;
         int intValue = (Integer)arg1;
         return com.bradara.calmetra.predictor.core.screens.SplashKt.backgroundAssetRecompose(this.boxScope, this.index, this.alignment, this.changed, this.defaults, composer, intValue);
      }
      }
   }
}
