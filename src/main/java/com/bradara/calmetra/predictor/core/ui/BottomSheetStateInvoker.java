/*
 * Wraps a dispatcher and a Compose MutableState as a no-argument Kotlin function, so the pair can
 * be handed out as a callback; calling it passes both captured values to one of two ActionKt sheet
 * helpers and returns that helper's result.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher;

import kotlin.jvm.functions.Function0;

public final class BottomSheetStateInvoker implements Function0 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    public final BottomSheetDispatcher dispatcher;
    public final MutableState state;

    public BottomSheetStateInvoker(BottomSheetDispatcher dispatcher, MutableState state, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the scoring-system sheet; every other value, including negatives, falls
        // through to the notifications sheet.
        switch (this.variant) {
            case 0:
                return ActionKt.showScoringSystemSheet(this.dispatcher, this.state);
            default:
                return ActionKt.showNotificationsSheet(this.dispatcher, this.state);
        }
    }
}
