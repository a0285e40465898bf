/*
 * Turns a Density into an offset through one of two functions, and the type of target is tied to
 * kind. Kind 0 needs a MutableIntState for the collapsing header, and any other kind needs an
 * AnchoredDraggableState for the toast.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityLambda implements Function1 {
    public final int kind;
    /**
     * Typed as Object, so a mismatch with kind only shows up as a ClassCastException when invoke
     * runs.
     */
    public final Object target;

    public DensityLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return CollapsableOnScrollKt.headerOffset((MutableIntState) this.target, (Density) arg);
            default:
                return ToastKt.toastOffset((AnchoredDraggableState) this.target, (Density) arg);
        }
    }
}
