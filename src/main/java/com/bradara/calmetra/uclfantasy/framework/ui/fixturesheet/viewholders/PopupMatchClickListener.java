/*
 * Click listener that stores a match view holder, its MatchItemUiModel and its Match. On each
 * click it hands them, plus the clicked View, to one of two static PopupMatchViewHolder methods
 * picked by the selector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders;

import android.view.View;

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;

public final class PopupMatchClickListener implements View.OnClickListener {
    public final /* synthetic */ int selector;

    public /* synthetic */ PopupMatchClickListener(PopupMatchViewHolder popupMatchViewHolder, MatchItemUiModel matchItemUiModel, Match match, int selector) {
        this.selector = selector;
        this.holder = popupMatchViewHolder;
        this.model = matchItemUiModel;
        this.match = match;
    }

    public final PopupMatchViewHolder holder;
    public final MatchItemUiModel model;
    public final Match match;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 routes to bindActionArea$lambda$4 and every other value goes to
        // bindClickListeners$lambda$2, so one class covers both targets.
        switch (this.selector) {
            case 0:
                PopupMatchViewHolder.bindActionArea$lambda$4(this.holder, this.model, this.match, view);
                return;
            default:
                PopupMatchViewHolder.bindClickListeners$lambda$2(this.holder, this.model, this.match, view);
                return;
        }
    }
}
