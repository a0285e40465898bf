/*
 * Serves both clicks of a dismissible card. It captures the holder and a Card at construction, so
 * the handler always receives the card the listener was created with. Id 0 handles the close
 * button; any other id handles the call-to-action.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card;

public final class DismissibleCardClickListener implements View.OnClickListener {
  public final int classId;
  public final DismissibleCardViewHolder holder;
  public final Card card;

  public DismissibleCardClickListener(DismissibleCardViewHolder dismissibleCardViewHolder, Card card, int i) {
    this.classId = i;
    this.holder = dismissibleCardViewHolder;
    this.card = card;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        DismissibleCardViewHolder.handleCloseClick(this.holder, this.card, view);
        break;
      default:
        DismissibleCardViewHolder.handleCtaClick(this.holder, this.card, view);
        break;
    }
  }
}
