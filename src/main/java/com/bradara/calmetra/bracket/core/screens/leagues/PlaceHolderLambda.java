/*
 * Stores the placeholder composable's layout numbers, its retry callback and two captured flag
 * words so that it can be run again with a new Composer. invoke unboxes the Compose arguments and
 * passes the stored values, in the same order, to the bracket or predictor recomposePlaceHolder,
 * returning its result.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes the list placeholder; variant 0 targets the bracket game, any other the predictor game. */
public final class PlaceHolderLambda implements Function2 {
    public final int variant;
    /**
     * count, rem and colsPerRow are passed through as given. No range is checked here, so zero or
     * negative values reach the placeholder unchanged.
     */
    public final int count;
    public final int rem;
    public final int colsPerRow;
    /**
     * Handed to the placeholder; this class never calls it.
     */
    public final Function0 onRetry;
    public final int changed;
    public final int changed1;

    public PlaceHolderLambda(int count, int rem, int colsPerRow, Function0 onRetry, int changed, int changed1,
            int variant) {
        this.variant = variant;
        this.count = count;
        this.rem = rem;
        this.colsPerRow = colsPerRow;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return PlaceHolderKt.recomposePlaceHolder(count, rem, colsPerRow, onRetry, changed, changed1,
                            composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return com.bradara.calmetra.predictor.core.screens.leagues.PlaceHolderKt.recomposePlaceHolder(count,
                            rem, colsPerRow, onRetry, changed, changed1, composer, intValue);
                }
        }
    }
}
