/*
 * Single-argument function that receives a Density and, together with one captured state object,
 * asks either CollapsableOnScrollKt (variant 0, captured MutableIntState) or ToastKt (any other
 * variant, captured AnchoredDraggableState) for an offset, returning the helper's result.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityInvoker implements Function1 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    /**
     * Stored as Object and cast according to variant in invoke, so it must match that variant's
     * expected state type or the call throws ClassCastException.
     */
    public final Object captured;

    public DensityInvoker(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return CollapsableOnScrollKt.scrollOffset((MutableIntState) this.captured, (Density) p1);
            default:
                return ToastKt.computeDragOffset((AnchoredDraggableState) this.captured, (Density) p1);
        }
    }
}
