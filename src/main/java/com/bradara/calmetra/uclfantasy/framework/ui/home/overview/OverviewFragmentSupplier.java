/*
 * Wraps six no-argument OverviewFragment methods as Function0 values and keeps the fragment so
 * each call can pass it in. The id fixed at construction chooses the method, and invoke returns
 * that method's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import kotlin.jvm.functions.Function0;

public final class OverviewFragmentSupplier implements Function0 {
  public final int classId;
  public final OverviewFragment fragment;

  public OverviewFragmentSupplier(OverviewFragment overviewFragment, int i) {
    this.classId = i;
    this.fragment = overviewFragment;
  }

  @Override
  public final Object invoke() {
    // Ids 0 to 4 are explicit; 5 and every other value call checkLeagueState, so an unexpected id
    // does not throw here.
    switch (this.classId) {
      case 0:
        return OverviewFragment.repeatKebabMenuUpdates(this.fragment);
      case 1:
        return OverviewFragment.repeatKebabMenuState(this.fragment);
      case 2:
        return OverviewFragment.viewModelOwner(this.fragment);
      case 3:
        return OverviewFragment.observeNotificationEventsOnce(this.fragment);
      case 4:
        return OverviewFragment.launchCardsRefresh(this.fragment);
      default:
        return OverviewFragment.checkLeagueState(this.fragment);
    }
  }
}
