/*
 * Binds a no-argument action or factory to a specific card view holder, so invoke can call a
 * static method on that holder's class with the holder as argument. Id 0 shows the banner
 * placeholder, 1 handles the editorial view-more click, 2 builds the live team player adapter, and
 * any other id builds the score graph points adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder;

import kotlin.jvm.functions.Function0;

public final class CardViewHolderSupplier implements Function0 {
  public final int classId;
  public final BaseCardsViewHolder holder;

  public CardViewHolderSupplier(BaseCardsViewHolder baseCardsViewHolder, int i) {
    this.classId = i;
    this.holder = baseCardsViewHolder;
  }

  @Override
  public final Object invoke() {
    switch (this.classId) {
      case 0:
        return BannerAdsViewHolder.handleShowPlaceholder((BannerAdsViewHolder) this.holder);
      case 1:
        return EditorialCardViewHolder.handleViewMoreClick((EditorialCardViewHolder) this.holder);
      case 2:
        return LiveTeamViewHolder.createPlayerAdapter((LiveTeamViewHolder) this.holder);
      default:
        return MDScoreGraphViewHolder.createPointsAdapter((MDScoreGraphViewHolder) this.holder);
    }
  }
}
