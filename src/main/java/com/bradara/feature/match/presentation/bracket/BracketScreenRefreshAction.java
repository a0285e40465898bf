/*
 * Zero-argument callback that calls refresh on the stored BracketScreenViewModel each time it is
 * invoked and returns Unit.
 */
package com.bradara.feature.match.presentation.bracket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BracketScreenRefreshAction implements Function0 {
   public final int kind;
   public final BracketScreenViewModel viewModel;

   public BracketScreenRefreshAction(BracketScreenViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      BracketScreenViewModel viewModel;
      // Both branches call refresh on the same view model, so kind 0, 1 or any other value behaves
      // identically.
      switch (kind) {
         case 0:
            viewModel = this.viewModel;
            viewModel.refresh();
            break;
         default:
            viewModel = this.viewModel;
            viewModel.refresh();
      }

      return Unit.INSTANCE;
   }
}
