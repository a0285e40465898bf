/*
 * Sends a single-value callback to one of three card view holders, casting the stored
 * BaseCardsViewHolder to the subclass the id names. A loaded AdView goes to the banner ad holder,
 * and a String goes to either the editorial article click or the sponsor link click.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import com.google.android.gms.ads.AdView;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder;

import kotlin.jvm.functions.Function1;

public final class CardViewHolderConsumer implements Function1 {
  public final int classId;
  public final BaseCardsViewHolder holder;

  public CardViewHolderConsumer(BaseCardsViewHolder baseCardsViewHolder, int i) {
    this.classId = i;
    this.holder = baseCardsViewHolder;
  }

  @Override
  public final Object invoke(Object value) {
    // The holder's runtime class must match the id, for example an EditorialCardViewHolder with id
    // 1; otherwise the cast throws ClassCastException.
    switch (this.classId) {
      case 0:
        return BannerAdsViewHolder.handleBannerAdLoaded((BannerAdsViewHolder) this.holder, (AdView) value);
      case 1:
        return EditorialCardViewHolder.handleArticleClick((EditorialCardViewHolder) this.holder, (String) value);
      default:
        return SponsorCardViewHolder.handleSponsorLinkClick((SponsorCardViewHolder) this.holder, (String) value);
    }
  }
}
