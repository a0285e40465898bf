/*
 * Adapts a LeaderboardViewModel to a four-argument lazy-list item function that receives an item
 * scope, an index, a Composer and an int. caseIndex 0 forwards to renderListItem and every other
 * value to renderNearbyItem, both with the same captured view model.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.viewmodel.LeaderboardViewModel;

import kotlin.jvm.functions.Function4;

public final class LeaderboardItemLambda2 implements Function4 {
   public final int caseIndex;
   public final LeaderboardViewModel viewModel;

   @Override
   public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
      switch (this.caseIndex) {
         case 0 -> {
            return LeaderboardKt.renderListItem(this.viewModel, (LazyItemScope) p0, (Integer) p1, (Composer) p2, (Integer) p3);
         }
         default -> {
            return LeaderboardKt.renderNearbyItem(this.viewModel, (LazyItemScope) p0, (Integer) p1, (Composer) p2, (Integer) p3);
         }
      }

   }

   public LeaderboardItemLambda2(LeaderboardViewModel viewModel, int caseIndex) {
      this.caseIndex = caseIndex;
      this.viewModel = viewModel;
   }
}
