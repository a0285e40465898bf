/*
 * Binds a rank model and a callback into a no-argument Kotlin function, whose kind picks between
 * two top-three click handlers that both receive the callback and the model.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserRankClickFunction implements Function0 {
  public final int kind;

  public final Function1 callback;

  /**
   * Passed unchanged to the chosen handler along with the callback.
   */
  public final UserRankLeaderBoardModel rankModel;

  public UserRankClickFunction(Function1 callback, UserRankLeaderBoardModel rankModel, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.rankModel = rankModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
      return LeaderBoardBaseScreenKt.leaderBoardTopThreeListClick(this.callback, this.rankModel);
      // Any kind other than 0 runs the top-three list item click.
      default:
      return LeaderBoardBaseScreenKt.leaderBoardTopThreeListItemClick(this.callback, this.rankModel);
    }
  }
}
