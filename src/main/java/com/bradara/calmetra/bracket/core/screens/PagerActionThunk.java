/*
 * Defers a pager action: it captures a coroutine scope, a PagerState and an index, and on invoke
 * passes all three to one of three functions. caseIndex 0 selects the bracket tutorial's
 * scrollPagerByDirection, 1 selects the predictor tutorial's scrollTutorialPage, and any other
 * value selects SecondariesKt.onPageIndicatorClick.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.pager.PagerState;

import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerActionThunk implements Function0 {
   public final int caseIndex;
   public final CoroutineScope scope;
   public final PagerState pagerState;
   public final int index;

   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      case 0:
         return TutorialKt.scrollPagerByDirection(this.scope, this.pagerState, this.index);
      case 1:
         return com.bradara.calmetra.predictor.core.screens.TutorialKt.scrollTutorialPage(this.scope, this.pagerState, this.index);
      default:
         return SecondariesKt.onPageIndicatorClick(this.scope, this.pagerState, this.index);
      }
   }

   public PagerActionThunk(CoroutineScope scope, PagerState pagerState, int index, int caseIndex) {
      this.caseIndex = caseIndex;
      this.scope = scope;
      this.pagerState = pagerState;
      this.index = index;
   }
}
