/*
 * Stores two captured arguments with changed and defaults flags so that one Function2 class can
 * later re-invoke any of three composable restart functions. The constructor only copies its
 * values, and invoke picks the target by variant and appends the Composer and int it is called
 * with.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableArgsLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    public ComposableArgsLambda(Object obj, Object obj2, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int which = this.variant;
        Object firstArg = this.first;
        Object secondArg = this.second;
        int defaultsArg = this.defaults;
        int changedArg = this.changed;
        // Only 0 and 1 are matched exactly, so every other value, negatives included, reaches
        // restartPotM; first and second must then hold a Modifier and a PotMSize, or the casts
        // throw ClassCastException.
        switch (which) {
            case 0:
                return ToastKt.restartToast((Modifier) firstArg, (ToastData) secondArg, changedArg, defaultsArg, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DrawKt.restartDraw((DrawSize) firstArg, (Function0) secondArg, changedArg, defaultsArg, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PotMKt.restartPotM((Modifier) firstArg, (PotMSize) secondArg, changedArg, defaultsArg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
