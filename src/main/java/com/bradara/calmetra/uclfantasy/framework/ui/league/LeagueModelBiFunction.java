/*
 * A two-argument function that forwards a Boolean flag and a string to one of two share callbacks
 * on a fixed view model. Index 0 picks the success callback, and any other index picks the failure
 * callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league;

import kotlin.jvm.functions.Function2;

public final class LeagueModelBiFunction implements Function2 {

  public LeagueModelBiFunction(LeagueShareGraphicViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override

  public final Object invoke(Object flag, Object text) {
    int index = this.index;
    // The first argument must be a non-null Boolean: another type throws ClassCastException, and
    // null throws NullPointerException on unboxing. The string cast lets null through.
    boolean flagValue = ((Boolean)flag).booleanValue();
    String textValue = ((String)text);
    switch (index) {
      case 0:
        return LeagueShareGraphicViewModel.onInstagramShareCallback(viewModel,flagValue, textValue);
      default:
        return LeagueShareGraphicViewModel.onInstagramShareFailureCallback(viewModel,flagValue, textValue);
    }
  }

  private final int index;

  private final LeagueShareGraphicViewModel viewModel;
}
