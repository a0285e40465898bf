/*
 * Wraps a Function0 around the dashboard fragment so that one class serves two no-argument
 * actions. Variant 0 calls goBack and every other value calls showPopupOnResume, each given the
 * captured fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import kotlin.jvm.functions.Function0;

// Shared no-argument lambda over the fragment; variant selects which body runs.
public final class LeagueDashboardFragmentLambda implements Function0 {
   public final int variant;
   public final LeagueDashboardComposableFragment fragment;

   public LeagueDashboardFragmentLambda(LeagueDashboardComposableFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return LeagueDashboardComposableFragment.goBack(this.fragment);
      default:
         return LeagueDashboardComposableFragment.showPopupOnResume(this.fragment);
      }
   }
}
