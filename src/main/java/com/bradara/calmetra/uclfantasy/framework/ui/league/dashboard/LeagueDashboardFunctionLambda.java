/*
 * Turns a no-argument click into a call on one LeagueDashboardKt handler, passing the captured
 * Function1 callback. Variant 0 picks the manager-added disclosure handler, 1 the
 * view-full-standing handler, and any other value the invite icon handler.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared no-argument click lambda; variant selects which body runs.
public final class LeagueDashboardFunctionLambda implements Function0 {
   public final int variant;
   public final Function1 callback;

   public LeagueDashboardFunctionLambda(Function1 callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return LeagueDashboardKt.onManagerAddedDisclosureClick(this.callback);
      case 1:
         return LeagueDashboardKt.onViewFullStandingClick(this.callback);
      default:
         return LeagueDashboardKt.onInviteIconClick(this.callback);
      }
   }
}
