/*
 * Holds one untyped captured object and, when called with a Composer and an int, casts it to what
 * the chosen BottomBarKt helper expects: a Function2 for variant 0 and a Tab for any other
 * variant.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.screens.Tab;

import kotlin.jvm.functions.Function2;

public final class ComposerInvoker implements Function2 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    /**
     * The cast happens only inside invoke, so a captured value of the wrong type for the variant
     * throws ClassCastException on the first call rather than at construction.
     */
    public final Object captured;

    public ComposerInvoker(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return BottomBarKt.invokeItemContent((Function2) this.captured, (Composer) p1, ((Integer) p2).intValue());
            default:
                return BottomBarKt.tabTitle((Tab) this.captured, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
