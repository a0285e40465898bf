/*
 * A Function2 that holds a LeaguesShareViewModel, an index and a label. When invoked with a
 * Composer and change flags, it forwards all five to one of three share-screen functions in
 * LeagueShareKt. Every branch targets the bracket package, so the view model has a concrete type
 * and needs no cast.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;

import kotlin.jvm.functions.Function2;

public final class LeagueShareLambda implements Function2 {
   // selects which composable this shared lambda class forwards to
   public final int lambdaId;
   public final LeaguesShareViewModel viewModel;
   public final int index;
   public final String label;

   public LeagueShareLambda(LeaguesShareViewModel viewModel, int index, String label, int lambdaId) {
      this.lambdaId = lambdaId;
      this.viewModel = viewModel;
      this.index = index;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      // Id 0 is the whole screen, 1 is the card, and every other id is the buttons. All three
      // calls take the captured arguments in the same order.
      switch (this.lambdaId) {
         case 0:
            result = LeagueShareKt.recomposeShareScreen(this.viewModel, this.index, this.label, (Composer)composer, (Integer)changed);
            break;
         case 1:
            result = LeagueShareKt.recomposeShareCard(this.viewModel, this.index, this.label, (Composer)composer, (Integer)changed);
            break;
         default:
            result = LeagueShareKt.recomposeShareButtons(this.viewModel, this.index, this.label, (Composer)composer, (Integer)changed);
            break;
      }

      return result;
   }
}
