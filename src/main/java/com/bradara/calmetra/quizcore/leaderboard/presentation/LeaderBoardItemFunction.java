/*
 * Captures a value and an integer kind so that one of three screen functions can run later as a
 * Kotlin two-argument function taking a Composer and a changed value.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeaderBoardItemFunction implements Function2 {
  public final int kind;

  /**
   * Its expected type depends on kind: a Function0 for kinds 0 and 1, and a UserInfoRankingV6Model
   * otherwise. A mismatch throws ClassCastException only when invoke runs.
   */
  public final Object value;

  public LeaderBoardItemFunction(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object c, Object changed) {
    switch (this.kind) {
      case 0:
      return LeaderBoardBaseScreenKt.renderBackNavigationIcon((Function0)this.value, (Composer)c, (Integer)changed);
      case 1:
      return LeaderBoardRankingScreenKt.leaderBoardRankingScreenContent((Function0)this.value, (Composer)c, (Integer)changed);
      // Any kind other than 0 or 1 renders the current user item.
      default:
      return LeaderBoardRankItemKt.leaderBoardCurrentUserItemContent((UserInfoRankingV6Model)this.value, (Composer)c, (Integer)changed);
    }
  }
}
