/*
 * Restart callback that re-runs one of the two knock-out preview composables, picked by
 * switching_field, each time passing updateChangedFlags(1) and the Composer taken from the first
 * argument.
 */
package com.bradara.feature.draw.ui.knockout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawKnockOutComponentLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int switching_field;

    /**
     * The first argument is not stored; only the selector is kept.
     */
    public DrawKnockOutComponentLambda(int ignored, int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.switching_field;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                DrawKnockOutComponentKt.DrawKnockOutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any selector except 0 lands here and draws the empty preview.
            default:
                DrawKnockOutComponentKt.DrawKnockOutEmptyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
