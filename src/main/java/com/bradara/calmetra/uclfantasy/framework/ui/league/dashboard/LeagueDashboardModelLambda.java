/*
 * Defers one of two static LeagueDashboardViewModel calls, each given the captured view model.
 * Variant 0 calls invitePopupEffect and every other value calls bottomMessageEffect, and that
 * call's result becomes the Function0 result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import kotlin.jvm.functions.Function0;

// Shared effect lambda over the view model; variant selects which body runs.
public final class LeagueDashboardModelLambda implements Function0 {
   public final int variant;
   public final LeagueDashboardViewModel viewModel;

   public LeagueDashboardModelLambda(LeagueDashboardViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return LeagueDashboardViewModel.invitePopupEffect(this.viewModel);
      default:
         return LeagueDashboardViewModel.bottomMessageEffect(this.viewModel);
      }
   }
}
