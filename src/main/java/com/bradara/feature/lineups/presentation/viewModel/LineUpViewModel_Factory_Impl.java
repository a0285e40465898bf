/*
 * Implements LineUpViewModel.Factory, whose create takes MatchLineUpFragmentArgs and a
 * LineupStatusModel, the same type LineUpStatusObserver compares against LineUpViewModel's stored
 * lineupStatusModel.
 */
package com.bradara.feature.lineups.presentation.viewModel;

import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs;
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LineUpViewModel_Factory_Impl implements LineUpViewModel.Factory {
  @Override
  public LineUpViewModel create(MatchLineUpFragmentArgs fragmentArgs,
      LineupStatusModel lineupStatusModel) {
    throw null;
  }

}
