/*
 * Wraps a captured view model, index and label in a Function4. Its invoke forwards them to one of
 * two shareCardBox functions, adding the BoxScope, Dp width, Composer and change flags supplied by
 * the caller. Only lambdaId decides which function runs, and its result is returned as is.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;

import kotlin.jvm.functions.Function4;

public final class BoxLeagueShareLambda implements Function4 {
   // selects the bracket or the predictor share card
   public final int lambdaId;
   /**
    * Held as the common ViewModel type because each branch of invoke casts it to a different
    * LeaguesShareViewModel class. A view model of the wrong class for the chosen lambdaId throws
    * ClassCastException when invoke runs, not at construction.
    */
   public final ViewModel viewModel;
   public final int index;
   public final String label;

   public BoxLeagueShareLambda(ViewModel viewModel, int index, String label, int lambdaId) {
      this.lambdaId = lambdaId;
      this.viewModel = viewModel;
      this.index = index;
      this.label = label;
   }

   @Override
   public final Object invoke(Object scope, Object width, Object composer, Object changed) {
      Object result;
      // Id 0 selects the bracket share card and any other id selects the predictor one.
      switch (this.lambdaId) {
         case 0:
            result = LeagueShareKt.shareCardBox((LeaguesShareViewModel)this.viewModel, this.index, this.label, (BoxScope)scope, (Dp)width, (Composer)composer, (Integer)changed);
            break;
         default:
            result = com.bradara.calmetra.predictor.core.screens.LeagueShareKt.shareCardBox((com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel)this.viewModel, this.index, this.label, (BoxScope)scope, (Dp)width, (Composer)composer, (Integer)changed);
            break;
      }

      return result;
   }
}
