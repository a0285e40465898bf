/*
 * Click action bound to one pager page: each invoke builds a new AllMatchesPagerComponent block
 * from the stored PagerState and page, passes it with the stored scope to BuildersKt.c, then
 * returns Unit.
 */
package com.bradara.feature.match.presentation.allmatches;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AllMatchesPagerScrollAction implements Function0 {
   public final CoroutineScope scope;
   public final PagerState pagerState;
   /**
    * Fixed at construction; targeting another page needs another instance.
    */
   public final int page;

   public AllMatchesPagerScrollAction(CoroutineScope scope, PagerState pagerState, int page) {
      this.scope = scope;
      this.pagerState = pagerState;
      this.page = page;
   }

   @Override
   public final Object invoke() {
      BuildersKt.c(this.scope, null, null, new AllMatchesCardComponentKt$AllMatchesPagerComponent$2$1$1$1$1(this.pagerState, this.page, null), 3);
      return Unit.INSTANCE;
   }
}
