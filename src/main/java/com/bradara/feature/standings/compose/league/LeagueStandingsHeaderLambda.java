/*
 * Builds a two-argument composable callback that calls LeagueStandingsHeader again with the
 * captured modifier, compact flag, columns, legend flag and two widths, using the Composer it
 * receives. The constructor's changed argument is not stored, so invoke builds its mask from 1
 * alone, which sets only the forced bit.
 */
package com.bradara.feature.standings.compose.league;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeagueStandingsHeaderLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $compact;
    public final List $columns;
    public final boolean $showLegend;
    /**
     * Raw float widths passed through unchanged, column width before fixed width.
     */
    public final float $columnWidth;
    public final float $fixedWidth;

    public LeagueStandingsHeaderLambda(Modifier modifier, boolean compact, List columns, boolean showLegend, float columnWidth, float fixedWidth, int changed) {
        this.$modifier = modifier;
        this.$compact = compact;
        this.$columns = columns;
        this.$showLegend = showLegend;
        this.$columnWidth = columnWidth;
        this.$fixedWidth = fixedWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LeagueStandingsHeaderComponentKt.LeagueStandingsHeader(this.$modifier, this.$compact, this.$columns, this.$showLegend, this.$columnWidth, this.$fixedWidth, composer, changed);
        return Unit.INSTANCE;
    }
}
