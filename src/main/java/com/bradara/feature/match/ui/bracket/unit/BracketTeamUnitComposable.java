/*
 * Keeps every argument of BracketTeamUnit so the same call can be repeated when Compose restarts
 * it. invoke casts its first argument to the Composer and ignores the second. The stored changed
 * mask is ORed with 1 before updateChangedFlags, while defaults is passed through as it is.
 */
package com.bradara.feature.match.ui.bracket.unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors;
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts BracketTeamUnit with the captured arguments on recomposition.
public final class BracketTeamUnitComposable implements Function2 {
    public final Modifier modifier;
    public final BaseMatchUnitTeamData teamData;
    /**
     * Sent as BracketTeamUnit's third argument, with secondaryColor as its fifth. Both are longs,
     * so swapping them compiles but hands the callee the other color.
     */
    public final long primaryColor;
    public final BracketViewComponentColors colors;
    public final long secondaryColor;
    public final int variant;
    /**
     * These three booleans are forwarded in order as the seventh, eighth and ninth arguments. A
     * reordering would not be caught by types.
     */
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    /**
     * The changed mask from the original call. Bit 1 is always added on replay, so changed = 4 is
     * sent as updateChangedFlags(5), and changed = 5 stays 5.
     */
    public final int changed;
    /**
     * Forwarded without updateChangedFlags, so the same parameters are treated as defaulted on
     * every replay.
     */
    public final int defaults;

    public BracketTeamUnitComposable(Modifier modifier, BaseMatchUnitTeamData teamData, long primaryColor, BracketViewComponentColors colors, long secondaryColor, int variant, boolean firstOption, boolean secondOption, boolean thirdOption, int changed, int defaults) {
        this.modifier = modifier;
        this.teamData = teamData;
        this.primaryColor = primaryColor;
        this.colors = colors;
        this.secondaryColor = secondaryColor;
        this.variant = variant;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        BracketTeamUnitComponentKt.BracketTeamUnit(this.modifier, this.teamData, this.primaryColor, this.colors, this.secondaryColor, this.variant, this.firstOption, this.secondOption, this.thirdOption, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
