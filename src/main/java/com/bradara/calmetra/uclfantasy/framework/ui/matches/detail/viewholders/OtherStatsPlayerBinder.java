/*
 * Binds one player row in the match stats lists. invoke receives an adapter position, a view
 * binding and a Player, and hands them, with the captured StatsAdapterListener, to
 * OtherMatchStatsViewHolder. Variant 0 expects the name-start row binding and calls the A-team
 * binder. Any other variant expects the name-end binding and calls the H-team binder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders;

import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameEndBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameStartBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.StatsAdapterListener;

import kotlin.jvm.functions.Function3;

public final class OtherStatsPlayerBinder implements Function3 {
	// Selects which of the merged lambda bodies invoke runs.
	public final int variant;
	public final StatsAdapterListener listener;

	public OtherStatsPlayerBinder(StatsAdapterListener listener, int variant) {
		this.variant = variant;
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object positionArg, Object bindingArg, Object playerArg) {
		int selected = this.variant;
		// Both branches need the position, so it is unboxed before the switch; a null position
		// argument throws NullPointerException here.
		int position = (Integer)positionArg;
		switch(selected) {
			case 0: {
				UclfantasyItemMatchStatsPlayerNameStartBinding binding = (UclfantasyItemMatchStatsPlayerNameStartBinding)bindingArg;
				Player player = (Player)playerArg;
				return OtherMatchStatsViewHolder.bindATeamPlayerRow(this.listener, position, binding, player);
			}
			default: {
				// The binding type must match the variant; a name-start binding reaching this
				// branch fails the cast.
				UclfantasyItemMatchStatsPlayerNameEndBinding binding = (UclfantasyItemMatchStatsPlayerNameEndBinding)bindingArg;
				Player player = (Player)playerArg;
				return OtherMatchStatsViewHolder.bindHTeamPlayerRow(this.listener, position, binding, player);
			}
		}
	}
}
