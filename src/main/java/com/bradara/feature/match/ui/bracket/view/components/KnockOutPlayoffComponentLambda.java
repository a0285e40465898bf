/*
 * Captures every argument of the knock-out playoff composable: five team slots, colors, an index
 * range, the line color, the item list, the header and footer switches, and the caller's changed
 * and defaults bitmasks. When invoked, it replays them into
 * BracketViewKnockOutPlayoffComponentKt.BracketViewKnockOutPlayoffComponent. The Composer arrives
 * as the first Function2 argument, and every other argument comes from the fields, in constructor
 * order.
 */
package com.bradara.feature.match.ui.bracket.view.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors;
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts the knock-out playoff composable with its captured arguments on recomposition.
public final class KnockOutPlayoffComponentLambda implements Function2 {
    public final Modifier modifier;
    public final BaseMatchUnitTeamData team1;
    public final BaseMatchUnitTeamData team2;
    public final BaseMatchUnitTeamData team3;
    public final BaseMatchUnitTeamData team4;
    public final BaseMatchUnitTeamData team5;
    public final BracketViewComponentColors colors;
    public final int startIndex;
    /**
     * The line color is held as a raw long rather than a Color object and is forwarded unchanged.
     */
    public final long lineColor;
    public final int endIndex;
    public final List items;
    public final boolean showHeader;
    public final boolean showFooter;
    /**
     * changed and defaults are bitmasks from the original call. defaults is forwarded untouched as
     * the last argument, so each replay treats the same parameters as defaulted.
     */
    public final int changed;
    public final int defaults;

    public KnockOutPlayoffComponentLambda(Modifier modifier, BaseMatchUnitTeamData team1, BaseMatchUnitTeamData team2, BaseMatchUnitTeamData team3, BaseMatchUnitTeamData team4, BaseMatchUnitTeamData team5, BracketViewComponentColors colors, int startIndex, long lineColor, int endIndex, List items, boolean showHeader, boolean showFooter, int changed, int defaults) {
        this.modifier = modifier;
        this.team1 = team1;
        this.team2 = team2;
        this.team3 = team3;
        this.team4 = team4;
        this.team5 = team5;
        this.colors = colors;
        this.startIndex = startIndex;
        this.lineColor = lineColor;
        this.endIndex = endIndex;
        this.items = items;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting the lowest bit before updateChangedFlags follows Compose's restart convention
        // for a forced call. For example, changed 4 becomes 5 before the update.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BracketViewKnockOutPlayoffComponentKt.BracketViewKnockOutPlayoffComponent(modifier, team1, team2, team3, team4, team5, colors, startIndex, lineColor, endIndex, items, showHeader, showFooter, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
