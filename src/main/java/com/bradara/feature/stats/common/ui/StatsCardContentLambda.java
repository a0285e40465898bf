/*
 * Stores every argument of one StatsCardComponent call: click and value-change callbacks, a top
 * content slot, a colour packed as a long, and the caller's changed and defaults masks. On
 * invocation it casts the first argument to Composer and checks that the second is an Integer. It
 * then calls StatsCardComponentKt.StatsCardComponent with the saved values and returns Unit.
 */
package com.bradara.feature.stats.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.general.Gender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that draws the stats card again when its scope recomposes.
public final class StatsCardContentLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function1 $onValueChange;
    public final boolean $selected;
    public final Gender $toggleState;
    public final float $topValuePadding;
    public final List $values;
    public final long $winnerContainerColor;
    public final String $label;
    public final Modifier $modifier;
    public final String $subtitle;
    public final Function2 $topContent;
    /**
     * This is the changed mask from the original call, and it is carried into the restart, unlike
     * the constant used by the aggregated stats lambdas.
     */
    public final int $$changed;
    public final int $$default;

    public StatsCardContentLambda(Modifier modifier, String label, Gender toggleState, String subtitle, float topValuePadding, List values, long winnerContainerColor, boolean selected, boolean enabled, Function0 onClick, Function2 topContent, Function1 onValueChange, int changed, int defaults) {
        this.$modifier = modifier;
        this.$label = label;
        this.$toggleState = toggleState;
        this.$subtitle = subtitle;
        this.$topValuePadding = topValuePadding;
        this.$values = values;
        this.$winnerContainerColor = winnerContainerColor;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$topContent = topContent;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing with 1 keeps the saved bits and sets the lowest one before updateChangedFlags
        // adjusts them; for example, a saved mask of 6 (binary 110) becomes 7 (binary 111).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments go back in the order the constructor received them, with the Composer and the
        // flags inserted before the defaults mask.
        StatsCardComponentKt.StatsCardComponent(this.$modifier, this.$label, this.$toggleState, this.$subtitle, this.$topValuePadding, this.$values, this.$winnerContainerColor, this.$selected, this.$enabled, this.$onClick, this.$topContent, this.$onValueChange, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
