/*
 * Captures the arguments of the bracket's no-match composable: modifier, enabled switch, index,
 * title, description, the two teams, colors, position and a defaults bitmask. When invoked with a
 * Composer, it calls BracketViewNoMatchComponentKt.BracketViewNoMatchComponent again with them in
 * constructor order.
 */
package com.bradara.feature.match.ui.bracket.view.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors;
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts the "no match" bracket composable with its captured arguments on recomposition.
public final class NoMatchComponentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isEnabled;
    public final int index;
    public final String title;
    /**
     * The description is a ComposeStringBuilder, while the title is a plain String. Both are
     * forwarded as they are.
     */
    public final ComposeStringBuilder description;
    public final BaseMatchUnitTeamData homeTeam;
    public final BaseMatchUnitTeamData awayTeam;
    public final BracketViewComponentColors colors;
    /**
     * Kept separately from index, and both are forwarded in that order: index third, position
     * ninth.
     */
    public final int position;
    public final int defaults;

    public NoMatchComponentLambda(Modifier modifier, boolean isEnabled, int index, String title, ComposeStringBuilder description, BaseMatchUnitTeamData homeTeam, BaseMatchUnitTeamData awayTeam, BracketViewComponentColors colors, int position, int changed, int defaults) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.index = index;
        this.title = title;
        this.description = description;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.colors = colors;
        this.position = position;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from updateChangedFlags over a fixed constant and go in just before
        // defaults.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(2392449);
        // defaults is forwarded unchanged as the final argument, so the same parameters fall back
        // to their defaults on each call.
        BracketViewNoMatchComponentKt.BracketViewNoMatchComponent(modifier, isEnabled, index, title, description, homeTeam, awayTeam, colors, position, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
