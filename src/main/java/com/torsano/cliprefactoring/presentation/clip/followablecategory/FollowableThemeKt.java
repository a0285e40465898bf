package com.torsano.cliprefactoring.presentation.clip.followablecategory;

import com.torsano.domain.entities.theme.builders.UiTheme;

public abstract class FollowableThemeKt {
	public static int getAccentColor(UiTheme.Theme theme) {
		// A null theme or a null nested section throws here, and no fallback color is used.
		return theme.clips.player.accentColor;
	}
}
