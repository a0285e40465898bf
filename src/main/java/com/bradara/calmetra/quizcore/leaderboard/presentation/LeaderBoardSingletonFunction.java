/*
 * Exposes four placeholder actions as a no-argument Kotlin function, with the kind chosen at
 * construction selecting which one runs.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardSingletonFunction implements Function0 {
  public final int kind;

  public LeaderBoardSingletonFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
      return ComposableSingletons$ItemLoadMoreKt.loadMoreAction();
      case 1:
      return LeaderBoardBaseScreenKt.emptyBackAction();
      case 2:
      return LeaderBoardRankingScreenKt.emptyAction();
      // Kinds other than 0, 1 and 2 all end up at the empty top bar action.
      default:
      return LeaderBoardRankingScreenKt.emptyTopBarAction();
    }
  }
}
