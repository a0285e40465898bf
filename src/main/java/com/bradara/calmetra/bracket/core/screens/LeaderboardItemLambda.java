/*
 * A stateless Function4 that forwards an indexed leaderboard item call, moving the Integer index
 * ahead of the LazyItemScope in the argument order.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class LeaderboardItemLambda implements Function4 {
   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {
      return ComposableSingletons$LeaderboardKt.leaderboardIndexedItem((Integer)index, (LazyItemScope)scope, (Composer)composer, (Integer)changed);
   }
}
