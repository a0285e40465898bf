/*
 * Supplies a player adapter on demand. Each invoke calls OtherMatchStatsViewHolder with the
 * captured listener, using the H-team factory for variant 0 and the A-team factory otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders;

import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.StatsAdapterListener;

import kotlin.jvm.functions.Function0;

public final class StatsHeaderProvider implements Function0 {
	// Selects which of the merged lambda bodies invoke runs.
	public final int variant;
	public final StatsAdapterListener listener;

	public StatsHeaderProvider(StatsAdapterListener listener, int variant) {
		this.variant = variant;
		this.listener = listener;
	}

	@Override
	public final Object invoke() {
		switch(this.variant) {
			case 0:
				// Here variant 0 means the H team, while in the binder and click handler variant 0
				// means the A team.
				return OtherMatchStatsViewHolder.createHTeamPlayerAdapter(this.listener);
			default:
				return OtherMatchStatsViewHolder.createATeamPlayerAdapter(this.listener);
		}
	}
}
