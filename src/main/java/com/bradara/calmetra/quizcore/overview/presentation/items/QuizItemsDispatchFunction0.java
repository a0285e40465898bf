/*
 * Holds no captured state, so one instance per selector can act as a no-argument click handler.
 * Selector 0 calls the invite card's noOpClick and any other value calls the leaderboard list's
 * onEmptyClick.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items;

import kotlin.jvm.functions.Function0;

public final class QuizItemsDispatchFunction0 implements Function0 {
  public final int selector;

  public QuizItemsDispatchFunction0(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
        switch (selector) {
              case 0:
          return InviteFriendCardKt.noOpClick();
              default:
          return QuizLeaderBoardListItemKt.onEmptyClick();
        }
  }
}
