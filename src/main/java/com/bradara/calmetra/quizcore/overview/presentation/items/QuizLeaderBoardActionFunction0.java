/*
 * Captures a two-argument callback and a LeaderBoardTopRankingModel so a leaderboard row can run
 * it later with no arguments. Selector 0 calls notifyQuizSelectedIfOnline and any other value
 * calls notifyQuizSelected, both with the same pair.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items;

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizLeaderBoardActionFunction0 implements Function0 {
  public final int selector;
  public final Function2 function;
  public final LeaderBoardTopRankingModel model;

  /**
   * Arguments are stored as given, with no null check here.
   */
  public QuizLeaderBoardActionFunction0(Function2 function,
      LeaderBoardTopRankingModel model, int selector) {
    this.selector = selector;
    this.function = function;
    this.model = model;
  }

  @Override
  public final Object invoke() {
        switch (selector) {
              case 0:
          return QuizLeaderBoardItemKt.notifyQuizSelectedIfOnline(function, model);
              default:
          return QuizLeaderBoardItemKt.notifyQuizSelected(function, model);
        }
  }
}
