/*
 * Wraps a mutable Compose state and a boolean into a no-argument callback. When invoked, it hands
 * both to the toggleState function of one of two ItemWrapperKt classes, chosen by kind: 0 selects
 * the bracket package's version and any other value selects the predictor package's.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BooleanStateSupplier implements Function0 {
    public final int kind;
    public final boolean state;
    public final MutableState value;

    public BooleanStateSupplier(boolean state, int kind, MutableState value) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ItemWrapperKt.toggleState(this.value, this.state);
            default:
                return com.bradara.calmetra.predictor.core.ui.ItemWrapperKt.toggleState(this.value, this.state);
        }
    }
}
