/*
 * Adapts a lazy-list item Function3 call (item scope, composer, changed flags) to one of two
 * LeagueDashboardKt composables that receive the captured text. Variant 0 calls
 * standingPageNoteItem and any other value calls googleAdItem.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Shared lazy list item lambda; variant selects which body runs.
public final class LeagueDashboardItemLambda implements Function3 {
   public final int variant;
   public final String text;

   public LeagueDashboardItemLambda(String text, int variant) {
      this.variant = variant;
      this.text = text;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      int variant = this.variant;
      LazyItemScope scope = (LazyItemScope)arg0;
      Composer composer = (Composer)arg1;
      // The changed flags are unboxed before the switch, so a null third argument throws before
      // any item composable runs.
      int changed = (Integer)arg2;
      switch(variant) {
      case 0:
         return LeagueDashboardKt.standingPageNoteItem(this.text, scope, composer, changed);
      default:
         return LeagueDashboardKt.googleAdItem(this.text, scope, composer, changed);
      }
   }
}
