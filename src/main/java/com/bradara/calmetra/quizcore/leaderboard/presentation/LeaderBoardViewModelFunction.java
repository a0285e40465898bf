/*
 * Binds a leaderboard view model into a Kotlin one-argument function, whose kind picks either the
 * ranking screen dispose step or one of two state flow handlers.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class LeaderBoardViewModelFunction implements Function1 {
  public final int kind;

  public final LeaderBoardViewModel viewModel;

  public LeaderBoardViewModelFunction(LeaderBoardViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object it) {
    switch (this.kind) {
      case 0:
      return LeaderBoardRankingScreenKt.leaderBoardRankingScreenDispose(this.viewModel, (DisposableEffectScope)it);
      case 1:
      return LeaderBoardViewModel.stateFlowMachineUpdate(this.viewModel, (LeaderBoardContactor.State)it);
      // Kinds other than 0 and 1 run the default state handler. Kind 0 expects a
      // DisposableEffectScope argument, and every other kind expects a LeaderBoardContactor.State.
      default:
      return LeaderBoardViewModel.stateFlowMachineDefault(this.viewModel, (LeaderBoardContactor.State)it);
    }
  }
}
