/*
 * Packages one of two composable calls as a two-argument function that takes a Composer and a
 * changed-flags integer, so it can be passed where recomposition expects such a function. The
 * constructor used fixes variant: the String constructor sets 0 and routes to
 * MatchDetailScreenKt.recomposeCompetitionStyledText, while the RoundedCornerShape constructor
 * sets 1 and routes to MatchUnitVerticalScoreComponentKt.liveScore. The content field holds the
 * text or the shape, and invoke casts it back to the type its variant implies.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.match.matchunit.vertical.score.MatchUnitVerticalScoreComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchDetailBlockLambda implements Function2 {
	// Selects which of the merged lambda bodies invoke runs.
	public final int variant;
	public final Modifier modifier;
	public final int scoreHome;
	public final int scoreAway;
	/**
	 * Holds a String when variant is 0 and a RoundedCornerShape when variant is 1; each
	 * constructor pairs one type with one variant, so the casts in invoke always match.
	 */
	public final Object content;
	public final long textColor;
	public final int flags;

	public MatchDetailBlockLambda(Modifier modifier, String content, long textColor, int scoreHome, int scoreAway, int flags) {
		this.variant = 0;
		this.modifier = modifier;
		this.content = content;
		this.textColor = textColor;
		this.scoreHome = scoreHome;
		this.scoreAway = scoreAway;
		this.flags = flags;
	}

	public MatchDetailBlockLambda(Modifier modifier, int scoreHome, int scoreAway, RoundedCornerShape content, long textColor, int flags) {
		this.variant = 1;
		this.modifier = modifier;
		this.scoreHome = scoreHome;
		this.scoreAway = scoreAway;
		this.content = content;
		this.textColor = textColor;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch(this.variant) {
			case 0: {
				String text = (String)this.content;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				// Returns whatever the screen helper returns, whereas the other branch returns
				// Unit.INSTANCE itself.
				return MatchDetailScreenKt.recomposeCompetitionStyledText(this.modifier, text, this.textColor, this.scoreHome, this.scoreAway, this.flags, composer, changed);
			}
			default: {
				RoundedCornerShape shape = (RoundedCornerShape)this.content;
				Composer composer = (Composer)composerArg;
				((Integer)changedArg).intValue();
				// Uses the stored flags with bit 0 set, not the incoming changed value, so flags 6
				// becomes 7 before updateChangedFlags adjusts it.
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				MatchUnitVerticalScoreComponentKt.liveScore(this.modifier, this.scoreHome, this.scoreAway, shape, this.textColor, composer, updatedFlags);
				return Unit.INSTANCE;
			}
		}
	}
}
