/*
 * Adds one side of a penalty shootout to a lazy grid. invoke casts its argument to LazyGridScope
 * and passes it, with the captured LivePenalties, to the home-grid builder for variant 0 or to the
 * away-grid builder otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.LivePenalties;

import kotlin.jvm.functions.Function1;

public final class PenaltyShootoutGridLambda implements Function1 {
	// Selects which of the merged lambda bodies invoke runs.
	public final int variant;
	public final LivePenalties penalties;

	/**
	 * The caller passes variant directly, so any value other than 0 selects the away grid.
	 */
	public PenaltyShootoutGridLambda(LivePenalties penalties, int variant) {
		this.variant = variant;
		this.penalties = penalties;
	}

	@Override
	public final Object invoke(Object scope) {
		switch(this.variant) {
			case 0:
				return PenaltyShootoutKt.penaltiesHomeGrid(this.penalties, (LazyGridScope)scope);
			default:
				return PenaltyShootoutKt.penaltiesAwayGrid(this.penalties, (LazyGridScope)scope);
		}
	}
}
