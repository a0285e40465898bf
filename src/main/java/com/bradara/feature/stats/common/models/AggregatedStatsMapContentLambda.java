/*
 * Holds a modifier, an aggregated stats map and a defaults mask. Each invocation with a Composer
 * and an Integer redraws AggregatedStatsKt.AttemptedCompletedRows from those saved values and
 * returns Unit.
 */
package com.bradara.feature.stats.common.models;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that draws the attempted/completed rows again when its scope recomposes.
public final class AggregatedStatsMapContentLambda implements Function2 {
    public final int $kind;
    public final Modifier $modifier;
    public final Map $aggregatedStatsMap;
    public final int $$default;

    public AggregatedStatsMapContentLambda(Modifier modifier, Map aggregatedStatsMap, int changed, int defaults, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$aggregatedStatsMap = aggregatedStatsMap;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer cast and the Integer check run once, before the switch, so a wrong argument
        // type fails the same way for every kind.
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both cases are identical, so any $kind value leads to the same call with flags from
        // updateChangedFlags(1).
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AggregatedStatsKt.AttemptedCompletedRows(this.$modifier, this.$aggregatedStatsMap, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AggregatedStatsKt.AttemptedCompletedRows(this.$modifier, this.$aggregatedStatsMap, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
