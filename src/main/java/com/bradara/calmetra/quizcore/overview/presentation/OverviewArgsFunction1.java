/*
 * One Function1 object stands in for two different lambdas, chosen by selector. Selector 0
 * rebuilds an OverviewContract.State from two captured lists and the view model. Any other value
 * forwards a login-to-play click with a tracker, a bundle and a string for the incoming
 * QuizCardData.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import android.os.Bundle;

import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverviewArgsFunction1 implements Function1 {
  /**
   * Only 0 is tested, so every other value, negative ones included, takes the default branch.
   */
  public final int selector;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;

  public OverviewArgsFunction1(int selector, Object firstArg, Object secondArg, Object thirdArg) {
    this.selector = selector;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Object invoke(Object arg) {
        // The three captured args are cast to different types per branch, so they must have been
        // built for the selector given.
        switch (selector) {
              case 0:
          return OverviewViewModel$getQuizLandingPageList$2$1$1.copyStateWithLists((List) firstArg, (List) secondArg, (OverviewViewModel) thirdArg, (OverviewContract.State) arg);
              default:
          return OverviewKt.loginToPlayClick((Track) firstArg, (Bundle) secondArg, (String) thirdArg, (QuizCardData) arg);
        }
  }
}
