/*
 * Wraps a two-argument toggle handler, app resources and a snackbar host state into a callback
 * that takes a Boolean. Depending on variant, it shows either the predicted snackbar or the
 * prediction-picked snackbar.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import android.content.res.Resources;

import androidx.compose.material3.SnackbarHostState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnackbarToggle implements Function1 {
    /**
     * 0 selects showPredictedSnackbar and any other value selects showPredictionPickedSnackbar.
     * Both receive the same three captured values.
     */
    public final int variant;
    public final Function2 onToggle;
    public final Resources resources;
    public final SnackbarHostState snackbarState;

    public SnackbarToggle(Function2 onToggle, Resources resources, SnackbarHostState snackbarHostState, int variant) {
        this.variant = variant;
        this.onToggle = onToggle;
        this.resources = resources;
        this.snackbarState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        // The argument must be a non-null Boolean. It is unboxed before the switch, so a null
        // throws NullPointerException for both variants.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (variant) {
            case 0:
                return MatchDayKt.showPredictedSnackbar(this.onToggle, this.resources, this.snackbarState, booleanValue);
            default:
                return MatchDayKt.showPredictionPickedSnackbar(this.onToggle, this.resources, this.snackbarState, booleanValue);
        }
    }
}
