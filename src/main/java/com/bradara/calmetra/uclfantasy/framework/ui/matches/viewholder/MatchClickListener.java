/*
 * Handles clicks on a match list item. onClick forwards the owning MatchViewHolder, the match id,
 * the MatchItem and the clicked View to a static method on MatchViewHolder. Variant 0 calls
 * onLineupClick and any other variant calls onMatchBuildUpClick. The id and item are fixed at
 * construction, not read from the view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder;

import android.view.View;

import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;

public final class MatchClickListener implements View.OnClickListener {
	// Selects which of the merged lambda bodies onClick runs.
	public final int variant;
	public final MatchViewHolder holder;
	public final String matchId;
	public final MatchItemUiModel.MatchItem item;

	/**
	 * One class serves both handlers; the variant passed here decides which handler each click
	 * reaches.
	 */
	public MatchClickListener(MatchViewHolder holder, String matchId, MatchItemUiModel.MatchItem item, int variant) {
		this.variant = variant;
		this.holder = holder;
		this.matchId = matchId;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		switch(this.variant) {
			case 0: {
				String matchId = this.matchId;
				MatchItemUiModel.MatchItem item = this.item;
				MatchViewHolder.onLineupClick(this.holder, matchId, item, view);
				return;
			}
			default: {
				String matchId = this.matchId;
				MatchItemUiModel.MatchItem item = this.item;
				MatchViewHolder.onMatchBuildUpClick(this.holder, matchId, item, view);
				return;
			}
		}
	}
}
