/*
 * Adapts a Compose Function3 call (scope, composer, changed flags) to one of two LeagueDashboardKt
 * composables. Variant 0 treats receiver as PaddingValues and scope as an AnimatedVisibilityScope
 * for showLeagueDashboardShimmer. Any other value treats receiver as the dashboard UI state and
 * scope as a ColumnScope for appBarSubtitle.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Shared scoped composable lambda; variant selects which body runs.
public final class LeagueDashboardComposeLambda implements Function3 {
   public final int variant;
   public final Object receiver;

   public LeagueDashboardComposeLambda(Object receiver, int variant) {
      this.variant = variant;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch(this.variant) {
      case 0:
         return LeagueDashboardKt.showLeagueDashboardShimmer((PaddingValues)this.receiver, (AnimatedVisibilityScope)scope, (Composer)composer, (Integer)changed);
      default:
         return LeagueDashboardKt.appBarSubtitle((LeagueDashboardUiState)this.receiver, (ColumnScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
