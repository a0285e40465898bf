/*
 * Adapts one of two row-drawing functions to the Compose shape of (Composer, changed flags). The
 * row scope, item index and item count are captured at construction, so invoke only supplies the
 * Composer and the flags.
 */
package com.bradara.calmetra.predictor.core.screens.h2h;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MatchDayRowLambda implements Function2 {
    /**
     * Chooses the target. 0 calls invokeWins and any other value calls invokePoints, so an
     * unexpected variant draws points rather than failing.
     */
    public final int variant;
    public final RowScope scope;
    public final int index;
    public final int itemCount;

    public MatchDayRowLambda(RowScope rowScope, int index, int itemCount, int variant) {
        this.variant = variant;
        this.scope = rowScope;
        this.index = index;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer, otherwise unboxing throws before either
        // target runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                return MatchDayKt.invokeWins(this.scope, this.index, this.itemCount, composer, intValue);
            default:
                return MatchDayKt.invokePoints(this.scope, this.index, this.itemCount, composer, intValue);
        }
    }
}
