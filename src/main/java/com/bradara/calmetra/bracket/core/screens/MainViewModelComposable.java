/*
 * A Function2 that captures a MainViewModel, a Function0 action and a change mask. It forwards
 * them, with the caller's Composer and flags, to the playground, questions or splash recompose
 * function. The captured mask and the flags from invoke travel as separate arguments, so the
 * callee receives both.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainViewModelComposable implements Function2 {
   // selects which screen composable this shared lambda class forwards to
   public final int lambdaId;
   public final MainViewModel viewModel;
   public final Function0 action;
   public final int changed;

   public MainViewModelComposable(MainViewModel viewModel, Function0 action, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.viewModel = viewModel;
      this.action = action;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Object result;
      // Id 0 is the playground, 1 is the questions screen, and any other id is the splash screen,
      // so an unexpected id quietly shows the splash.
      switch (this.lambdaId) {
         case 0:
            result = PlaygroundKt.recomposePlayground(this.viewModel, this.action, this.changed, (Composer)composer, (Integer)flags);
            break;
         case 1:
            result = QuestionsKt.recomposeQuestions(this.viewModel, this.action, this.changed, (Composer)composer, (Integer)flags);
            break;
         default:
            result = SplashKt.recomposeSplash(this.viewModel, this.action, this.changed, (Composer)composer, (Integer)flags);
            break;
      }

      return result;
   }
}
