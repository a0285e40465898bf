/*
 * Captures the arguments for one side of the knock-out playoff: three team slots, the line color,
 * colors, a single index, the item list, the header switch, and the changed and defaults bitmasks.
 * When invoked with a Composer, it calls BracketViewKnockOutPlayoffComponentKt.KnockOutPlayoffSide
 * again with them, in constructor order.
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

// Restarts one side of the knock-out playoff with its captured arguments on recomposition.
public final class KnockOutPlayoffSideLambda implements Function2 {
    public final Modifier modifier;
    public final BaseMatchUnitTeamData team1;
    public final BaseMatchUnitTeamData team2;
    public final BaseMatchUnitTeamData team3;
    /**
     * Raw long color value. Unlike the full playoff component, this side receives it before colors
     * and index.
     */
    public final long lineColor;
    public final BracketViewComponentColors colors;
    /**
     * A single position for this side, where the full component takes a start and an end index.
     */
    public final int index;
    public final List items;
    public final boolean showHeader;
    public final int changed;
    public final int defaults;

    public KnockOutPlayoffSideLambda(Modifier modifier, BaseMatchUnitTeamData team1, BaseMatchUnitTeamData team2, BaseMatchUnitTeamData team3, long lineColor, BracketViewComponentColors colors, int index, List items, boolean showHeader, int changed, int defaults) {
        this.modifier = modifier;
        this.team1 = team1;
        this.team2 = team2;
        this.team3 = team3;
        this.lineColor = lineColor;
        this.colors = colors;
        this.index = index;
        this.items = items;
        this.showHeader = showHeader;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit is forced on before updateChangedFlags. For example, changed 0 becomes 1,
        // while changed 5 stays 5. defaults is forwarded unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BracketViewKnockOutPlayoffComponentKt.KnockOutPlayoffSide(modifier, team1, team2, team3, lineColor, colors, index, items, showHeader, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
