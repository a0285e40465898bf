/*
 * Captures a modifier, a stats list, a list of pie chart ids and a defaults mask. When the Compose
 * runtime invokes it with a Composer and an Integer, it calls AggregatedStatsKt.StatsBarChart
 * again with those same values and returns Unit.
 */
package com.bradara.feature.stats.common.models;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that draws the stats bar chart again when its scope recomposes.
public final class AggregatedStatsContentLambda implements Function2 {
    public final int $kind;
    public final int $$default;
    public final Modifier $modifier;
    public final List $pieChartIds;
    public final List $statsList;

    public AggregatedStatsContentLambda(Modifier modifier, List statsList, List pieChartIds, int changed, int defaults, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$statsList = statsList;
        this.$pieChartIds = pieChartIds;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same call, so the value of $kind has no effect on what is drawn.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming Integer is only type-checked: a null one throws
                // NullPointerException at getClass, and a non-Integer one throws
                // ClassCastException. The flags passed on are rebuilt from the constant 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AggregatedStatsKt.StatsBarChart(this.$modifier, this.$statsList, this.$pieChartIds, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AggregatedStatsKt.StatsBarChart(this.$modifier, this.$statsList, this.$pieChartIds, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
