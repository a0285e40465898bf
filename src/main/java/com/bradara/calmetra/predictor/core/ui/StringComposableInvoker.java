/*
 * Captures a String and, when invoked with a Composer and change flags, renders it through
 * BasicScreenContainerKt.titleText for variant 0 or PlayerStatusKt.drawStatusText for any other
 * variant.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StringComposableInvoker implements Function2 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    /**
     * Passed unchanged to the chosen helper; nothing here checks it for null.
     */
    public final String text;

    public StringComposableInvoker(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return BasicScreenContainerKt.titleText(this.text, (Composer) p1, ((Integer) p2).intValue());
            default:
                return PlayerStatusKt.drawStatusText(this.text, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
