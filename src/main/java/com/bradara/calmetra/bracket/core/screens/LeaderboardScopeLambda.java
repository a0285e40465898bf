/*
 * A Function3 that carries only an id and forwards a LazyItemScope, Composer and change flags to
 * one of two leaderboard item composables, returning whatever that call returns.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LeaderboardScopeLambda implements Function3 {
   // selects which item composable this shared lambda class forwards to
   public final int lambdaId;

   public LeaderboardScopeLambda(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // Id 0 renders the leading item, and every other id, not just 1, renders the trailing item.
      switch (this.lambdaId) {
         case 0:
            return ComposableSingletons$LeaderboardKt.leaderboardLeadingItem((LazyItemScope)scope, (Composer)composer, (Integer)changed);
         default:
            return ComposableSingletons$LeaderboardKt.leaderboardTrailingItem((LazyItemScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
