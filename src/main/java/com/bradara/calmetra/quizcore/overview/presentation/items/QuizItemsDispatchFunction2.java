/*
 * Packs five two-argument lambdas behind one selector. Selectors 0 to 2 render composable content
 * from a Composer and an Integer, while 3 and the default take two strings for leaderboard
 * selection and ranking preview.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class QuizItemsDispatchFunction2 implements Function2 {
  public final int selector;

  public QuizItemsDispatchFunction2(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object arg, Object arg1) {
        // Selectors 0 to 2 need a Composer then an Integer, while 3 and every other value need two
        // Strings, so each selector must be paired with matching argument types.
        switch (selector) {
              case 0:
          return ComposableSingletons$InviteFriendCardKt.renderInviteFriendCardPreview((Composer) arg, (Integer) arg1);
              case 1:
          return ComposableSingletons$InviteFriendCardKt.renderShareCardContent((Composer) arg, (Integer) arg1);
              case 2:
          return ComposableSingletons$QuizCardItemLargeKt.renderLargeQuizCardPreview((Composer) arg, (Integer) arg1);
              case 3:
          return QuizLeaderBoardItemKt.ignoreSelection((String) arg, (String) arg1);
              default:
          return QuizLeaderBoardListItemKt.previewOpenRanking((String) arg, (String) arg1);
        }
  }
}
