/*
 * Holds no fragment or view model, only the id. The id chooses between deriving a key from a Card
 * and asking whether a User may pull to refresh, and invoke returns that result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import com.bradara.calmetra.uclfantasy.business.domain.User;
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card;

import kotlin.jvm.functions.Function1;

public final class OverviewObserverAdapter implements Function1 {
  public final int classId;

  public OverviewObserverAdapter(int i) {
    this.classId = i;
  }

  @Override
  public final Object invoke(Object value) {
    // Any id other than 0 is treated as the refresh check, so the value must then be a User.
    switch (this.classId) {
      case 0:
        return OverviewFragment$observerCards$1$1$1$1$1.cardKey((Card) value);
      default:
        return OverviewViewModel$updatePullToRefreshEnabled$1.isRefreshAllowed((User) value);
    }
  }
}
