/*
 * Exposes four player-of-the-match holder factories as Function0: a player adapter, a view-more
 * adapter, a concat adapter and a scroll listener. The id chooses the factory, and each one is
 * called with the held holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import kotlin.jvm.functions.Function0;

public final class POTMCardSupplier implements Function0 {
  public final int classId;
  public final POTMCardViewHolder holder;

  public POTMCardSupplier(POTMCardViewHolder potmCardViewHolder, int i) {
    this.classId = i;
    this.holder = potmCardViewHolder;
  }

  @Override
  public final Object invoke() {
    // Id 3 and any other value, negatives included, reach the scroll listener factory.
    switch (this.classId) {
      case 0:
        return POTMCardViewHolder.createPlayerAdapter(this.holder);
      case 1:
        return POTMCardViewHolder.createViewMoreAdapter(this.holder);
      case 2:
        return POTMCardViewHolder.createConcatAdapter(this.holder);
      default:
        return POTMCardViewHolder.createScrollListener(this.holder);
    }
  }
}
