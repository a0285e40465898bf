/*
 * Wraps a tutorial navigation-arrow composable call in a function of a Composer and an int. It
 * captures the box scope, the PagerState, an index, a float offset and changed, and passes them
 * unchanged ahead of the invoke arguments. caseIndex 0 selects the bracket tutorial's
 * navArrowContent; any other value selects the predictor tutorial's tutorialNavArrow.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TutorialBoxLambda implements Function2 {
   public final int caseIndex;
   public final BoxScope boxScope;
   public final PagerState pagerState;
   public final int index;
   /**
    * Passed through untouched; this class does no arithmetic on it.
    */
   public final float offset;
   public final int changed;

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      switch(this.caseIndex) {
      case 0: {
         Composer composer = (Composer)arg0;
         int intValue = (Integer)arg1;
         return TutorialKt.navArrowContent(this.boxScope, this.pagerState, this.index, this.offset, this.changed, composer, intValue);
      }
      default: {
         Composer composer = (Composer)arg0;
         int intValue = (Integer)arg1;
         return com.bradara.calmetra.predictor.core.screens.TutorialKt.tutorialNavArrow(this.boxScope, this.pagerState, this.index, this.offset, this.changed, composer, intValue);
      }
      }
   }

   public TutorialBoxLambda(BoxScope boxScope, PagerState pagerState, int index, float offset, int changed, int caseIndex) {
      this.caseIndex = caseIndex;
      this.boxScope = boxScope;
      this.pagerState = pagerState;
      this.index = index;
      this.offset = offset;
      this.changed = changed;
   }
}
