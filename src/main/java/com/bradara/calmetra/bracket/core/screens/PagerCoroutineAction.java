/*
 * A Function0 that pairs a PagerState with a CoroutineScope. When invoked, it calls one
 * page-navigation function chosen by lambdaId and returns that function's result.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.pager.PagerState;

import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapBottomSheetKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerCoroutineAction implements Function0 {
   // selects which pager action this shared lambda class runs
   public final int lambdaId;
   public final PagerState pagerState;
   public final CoroutineScope scope;

   public PagerCoroutineAction(CoroutineScope scope, PagerState pagerState, int lambdaId) {
      this.lambdaId = lambdaId;
      this.scope = scope;
      this.pagerState = pagerState;
   }

   /**
    * This two-argument constructor fixes lambdaId at 2, so invoke always reaches the season-recap
    * previous-page function. It takes the pager first, unlike the three-argument constructor.
    */
   public PagerCoroutineAction(PagerState pagerState, CoroutineScope scope) {
      this.lambdaId = 2;
      this.pagerState = pagerState;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Ids 0 and 1 move the edit pager back and forward, and 2 or any other id uses the
      // season-recap navigation.
      switch (this.lambdaId) {
         case 0:
            result = EditKt.goToPreviousPage(this.pagerState, this.scope);
            break;
         case 1:
            result = EditKt.goToNextPage(this.pagerState, this.scope);
            break;
         default:
            result = SeasonRecapBottomSheetKt.navigateToPreviousPage(this.pagerState, this.scope);
            break;
      }

      return result;
   }
}
