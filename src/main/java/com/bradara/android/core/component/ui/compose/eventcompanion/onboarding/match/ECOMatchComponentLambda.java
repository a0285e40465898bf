/*
 * Holds the arguments of one of two match composables so Compose can call it again as a restart
 * lambda with a Composer and flags. The content field's type must match the variant: a String for
 * LocationRow and an ECOMatch for ECOMatchSummary. Otherwise the cast in invoke throws
 * ClassCastException.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ECOMatchComponentLambda implements Function2 {
    public final Object content;
    /**
     * firstSize and secondSize go, in that order, as the first two arguments of both target
     * composables.
     */
    public final float firstSize;
    public final float secondSize;
    // Selects which composable this lambda restarts
    public final int variant;

    public ECOMatchComponentLambda(float firstSize, float secondSize, Object content, int changed, int variant) {
        this.variant = variant;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Variant 0 goes to LocationRow; any other value, not only 1, falls through to
        // ECOMatchSummary.
        switch (this.variant) {
            case 0: {
                String text = (String) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ECOMatchComponentKt.LocationRow(this.firstSize, this.secondSize, text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ECOMatch match = (ECOMatch) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ECOMatchComponentKt.ECOMatchSummary(this.firstSize, this.secondSize, match, composer, RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            }
        }
    }
}
