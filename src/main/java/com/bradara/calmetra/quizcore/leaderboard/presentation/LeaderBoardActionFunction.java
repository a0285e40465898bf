/*
 * Turns one of three click handlers into a no-argument Kotlin function. The kind picks the
 * handler, and the stored action is forwarded to it.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardActionFunction implements Function0 {
  public final int kind;

  public final Function0 action;

  public LeaderBoardActionFunction(int kind, Function0 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
      return ItemLoadMoreKt.loadMoreClick(this.action);
      case 1:
      return LeaderBoardBaseScreenKt.renderBackNavigationIconClick(this.action);
      // Every kind other than 0 and 1, including negative ones, goes to the ranking top bar click.
      default:
      return LeaderBoardRankingScreenKt.leaderBoardRankingTopBarClick(this.action);
    }
  }
}
