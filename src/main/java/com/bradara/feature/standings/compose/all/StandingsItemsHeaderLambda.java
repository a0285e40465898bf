/*
 * Builds a two-argument composable callback that calls StandingsItemsHeader again with the
 * modifier, display flags and item list captured at construction, using the Composer it is handed.
 * The change mask gains its forced bit before the call, and the Integer argument is only cast.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StandingsItemsHeaderLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $showHeader;
    public final boolean $showLegend;
    public final boolean $compact;
    /**
     * The same list reference given to the constructor is passed on each time invoke runs, so
     * later changes to that list show up in the next call.
     */
    public final List $items;
    public final int $changed;

    public StandingsItemsHeaderLambda(Modifier modifier, boolean showHeader, boolean showLegend, boolean compact, List items, int changed) {
        this.$modifier = modifier;
        this.$showHeader = showHeader;
        this.$showLegend = showLegend;
        this.$compact = compact;
        this.$items = items;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        StandingsItemsHeaderComponentKt.StandingsItemsHeader(this.$modifier, this.$showHeader, this.$showLegend, this.$compact, this.$items, composer, changed);
        return Unit.INSTANCE;
    }
}
