/*
 * Maps a selector to one of four stateless one-argument callbacks, casting the argument to the
 * type each branch needs. Selectors 0 and 1 each clear flags on a State, 2 handles an Effect, and
 * any other value takes a GameScreens.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import com.bradara.calmetra.quizcore.core.navigation.GameScreens;

import kotlin.jvm.functions.Function1;

public final class OverviewDispatchFunction1 implements Function1 {
  public final int selector;

  public OverviewDispatchFunction1(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object arg) {
        // Values above 2 or below 0 all reach the last branch.
        switch (selector) {
              case 0:
          return OverviewViewModel$getQuizLandingPageList$2$1$1.clearStateFlags((OverviewContract.State) arg);
              case 1:
          return OverviewViewModel$getQuizLandingPageList$2$1$1.clearStateFlagsOnFailure((OverviewContract.State) arg);
              case 2:
          return OverviewKt.onEffectReceived((OverviewContract.Effect) arg);
              default:
          return OverviewKt.noOpNavigation((GameScreens) arg);
        }
  }
}
