/*
 * Captures the arguments of one of two composable calls so the Compose runtime can repeat it as a
 * Function2 of composer and changed mask. The constructor used fixes the id, and invoke draws the
 * bar segment for id 0 or the pulse animation for any other id, returning Unit either way.
 */
package com.bradara.android.core.component.ui.compose.bars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.pulse.PkPulseAnimationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the bar segment (id 0) or the pulse animation (id 1).
public final class PulseAnimationLambda implements Function2 {
    public final int id;
    public final Modifier modifier;
    /**
     * Changed mask that gets its low bit set for the bar segment; for the pulse animation it is an
     * ordinary argument.
     */
    public final int intArg;
    public final float firstFloat;
    public final float secondFloat;
    public final long longArg;

    /**
     * Builds the pulse animation variant, id 1.
     */
    public PulseAnimationLambda(float firstFloat, float secondFloat, int intArg, int unusedArg, long longArg, Modifier modifier) {
        this.id = 1;
        this.modifier = modifier;
        this.intArg = intArg;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.longArg = longArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                BarsKt.BarSegment(modifier, firstFloat, secondFloat, longArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            default:
                // This branch passes updateChangedFlags(1) as its mask and does not read the
                // runtime's changed value.
                PkPulseAnimationKt.pkPulseAnimation(firstFloat, secondFloat, this.intArg, RecomposeScopeImplKt.updateChangedFlags(1), longArg, (Composer) composer, modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the bar segment variant, id 0, whose intArg later gets its low bit set.
     */
    public PulseAnimationLambda(Modifier modifier, float firstFloat, float secondFloat, long longArg, int intArg) {
        this.id = 0;
        this.modifier = modifier;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.longArg = longArg;
        this.intArg = intArg;
    }
}
