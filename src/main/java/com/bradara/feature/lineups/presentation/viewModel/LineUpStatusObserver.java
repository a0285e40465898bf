/*
 * Handles each LineupStatusModel passed to invoke: if it is not the instance already stored on the
 * LineUpViewModel, it stores it there and passes a new onMatchUpdated block to BuildersKt.c with
 * the view model's viewModelScope.
 */
package com.bradara.feature.lineups.presentation.viewModel;

import androidx.lifecycle.ViewModelKt;

import com.bradara.feature.match.ui.data.legacy.LineupStatusModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class LineUpStatusObserver implements Function1 {
   public final LineUpViewModel viewModel;

   public LineUpStatusObserver(LineUpViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      LineupStatusModel model = (LineupStatusModel) value;
      LineUpViewModel viewModel = this.viewModel;
      // Reload only when the lineup status actually changed
      if (viewModel.lineupStatusModel != model) {
         // The field is written before the block is built, so later reads of lineupStatusModel see
         // the new model; the test is by reference, so an equal but distinct instance still counts
         // as changed.
         viewModel.lineupStatusModel = model;
         BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new LineUpViewModel$onMatchUpdated$1(viewModel, null), 3);
      }

      return Unit.INSTANCE;
   }
}
