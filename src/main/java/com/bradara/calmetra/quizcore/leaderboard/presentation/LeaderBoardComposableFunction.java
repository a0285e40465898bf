/*
 * Adapts five composable contents to a Kotlin two-argument function that takes a Composer and a
 * changed value, with the kind set at construction choosing the content.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Dispatches to the composable singleton content selected by kind.
public final class LeaderBoardComposableFunction implements Function2 {
  public final int kind;

  public LeaderBoardComposableFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object c, Object changed) {
    int currentKind = this.kind;
    Composer composer = (Composer)c;
    // The changed value is unboxed before the switch, so a null argument throws
    // NullPointerException before any content runs.
    int changedValue = (Integer)changed;
    switch (currentKind) {
      case 0:
      return ComposableSingletons$ItemLoadMoreKt.loadMoreContent(composer, changedValue);
      case 1:
      return ComposableSingletons$LeaderBoardBaseScreenKt.baseScreenContent(composer, changedValue);
      case 2:
      return ComposableSingletons$LeaderBoardRankingScreenKt.rankingTopBarContent(composer, changedValue);
      case 3:
      return ComposableSingletons$LeaderBoardRankingScreenKt.rankingListContent(composer, changedValue);
      // Kinds 4 and above, and any negative kind, all render the ranking screen content.
      default:
      return ComposableSingletons$LeaderBoardRankingScreenKt.rankingScreenContent(composer, changedValue);
    }
  }
}
