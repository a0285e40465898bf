/*
 * Dispatches one argument by selector. Selector 0 maps a Compose Offset. Selectors 1 and 2 pass a
 * QuizCardData to the dismissed and details-opened handlers, and any other value reaches
 * onCardSelected.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class QuizCardOffsetFunction1 implements Function1 {
  public final int selector;

  public QuizCardOffsetFunction1(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object arg) {
        // Because the default catches every unlisted value, the argument must be a QuizCardData
        // for every selector except 0.
        switch (selector) {
              case 0:
          return QuizCardItemLargeKt$QuizCardItemLarge$4$1$1$2$1$1.mapOffset((Offset) arg);
              case 1:
          return QuizCardItemLargeKt.onCardDismissed((QuizCardData) arg);
              case 2:
          return QuizCardItemLargeKt.onCardDetailsOpened((QuizCardData) arg);
              default:
          return QuizCardItemLargeKt.onCardSelected((QuizCardData) arg);
        }
  }
}
