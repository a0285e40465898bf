/*
 * No-argument callback that hands one captured MutableState to ActionKt, calling showActionMenu
 * for variant 0 and hideActionMenu for any other variant, and returns that call's result.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateInvoker implements Function0 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    public final MutableState state;

    public StateInvoker(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any non-zero variant, including negatives, takes the hide path.
        switch (this.variant) {
            case 0:
                return ActionKt.showActionMenu(this.state);
            default:
                return ActionKt.hideActionMenu(this.state);
        }
    }
}
