/*
 * Wraps one of seven static single-argument lambdas behind Kotlin's Function1, selected by the id
 * given at construction. invoke casts its argument to the type the chosen lambda expects and
 * returns that lambda's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract;

import kotlin.jvm.functions.Function1;

// Runs the lambda selected by id with the given argument.
public final class LeagueDashboardDispatchFunction1 implements Function1 {
  public LeagueDashboardDispatchFunction1(int id) {
    this.id = id;
  }

  public final int id;

  @Override
  public final Object invoke(Object p0) {
    // Each case casts p0 without a check, so an argument of the wrong type for the id throws
    // ClassCastException before the lambda runs. A null argument passes any of these casts.
    switch (id) {
      case 0: return LeagueDashboardViewModel$fetchLeagueDetailDataAndSetIntoState$1.loadingState$lambda$3((LeagueDashboardUiState) p0);
      case 1: return LeagueDashboardViewModel$updateDashboardNote$1.noteClearedState$lambda$7((LeagueDashboardUiState) p0);
      case 2: return LeagueDashboardKt.ignorePreviewDashboardEvent$lambda$33((LeagueDashboardUiEvent) p0);
      case 3: return LeagueDashboardKt.ignorePreviewShareEvent$lambda$35((LeagueShareGraphicContract.Event) p0);
      case 4: return LeagueDashboardKt.ignoreDashboardEvent$lambda$31((LeagueDashboardUiEvent) p0);
      case 5: return LeagueDashboardKt.ignoreShareGraphicEvent$lambda$36((LeagueShareGraphicContract.Event) p0);
      // Every id other than 0 to 5 reaches this graphics-layer branch.
      default: return LeagueDashboardKt.applySubtitleGraphicsLayer$lambda$40((GraphicsLayerScope) p0);
    }
  }
}
