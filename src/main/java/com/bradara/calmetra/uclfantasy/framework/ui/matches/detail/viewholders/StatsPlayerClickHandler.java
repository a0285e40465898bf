/*
 * Handles a click on a player in the match stats lists. invoke receives the clicked View and
 * forwards it, with the Player and StatsAdapterListener captured at construction, to
 * OtherMatchStatsViewHolder. Variant 0 routes to the A-team click handler, and every other variant
 * routes to the H-team one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders;

import android.view.View;

import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.StatsAdapterListener;

import kotlin.jvm.functions.Function1;

public final class StatsPlayerClickHandler implements Function1 {
	// Selects which of the merged lambda bodies invoke runs.
	public final int variant;
	public final Player player;
	public final StatsAdapterListener listener;

	/**
	 * The player is fixed here, so if a row is rebound to another player, this handler still
	 * forwards the original one.
	 */
	public StatsPlayerClickHandler(Player player, StatsAdapterListener listener, int variant) {
		this.variant = variant;
		this.player = player;
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object object) {
		switch(this.variant) {
			case 0: {
				StatsAdapterListener listener = this.listener;
				View view = (View)object;
				return OtherMatchStatsViewHolder.onATeamPlayerClick(this.player, listener, view);
			}
			default: {
				StatsAdapterListener listener = this.listener;
				View view = (View)object;
				return OtherMatchStatsViewHolder.onHTeamPlayerClick(this.player, listener, view);
			}
		}
	}
}
