/*
 * Wraps a card callback and its QuizCardData into a no-argument action that a click handler can
 * call later. Selector 0 routes to notifyCardSelected and every other value to
 * notifyCardSelectedOnline, each receiving the same captured pair.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuizCardActionFunction0 implements Function0 {
  public final int selector;
  public final Function1 function;
  public final QuizCardData data;

  public QuizCardActionFunction0(Function1 function, QuizCardData data,
      int selector) {
    this.selector = selector;
    this.function = function;
    this.data = data;
  }

  @Override
  public final Object invoke() {
        switch (selector) {
              case 0:
          return QuizCardItemLargeKt.notifyCardSelected(function, data);
              default:
          return QuizCardItemLargeKt.notifyCardSelectedOnline(function, data);
        }
  }
}
