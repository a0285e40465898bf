/*
 * Captures a leaderboard state and view model so that a lazy list item lambda taking a scope, a
 * composer and a changed value can render one leaderboard list item.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LeaderBoardLazyItemFunction implements Function3 {
  public final LeaderBoardContactor.State state;

  public final LeaderBoardViewModel viewModel;

  public LeaderBoardLazyItemFunction(LeaderBoardViewModel viewModel, LeaderBoardContactor.State state) {
    this.state = state;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object scope, Object c, Object changed) {
    // intValue unboxes changed, so a null argument throws NullPointerException. The state and view
    // model reach the item unchanged.
    return LeaderBoardRankingScreenKt.leaderboardListItem(this.state, this.viewModel, (LazyItemScope)scope, (Composer)c, ((Integer)changed).intValue());
  }
}
