/*
 * Captures a callback, a content lambda and an int flags value as a two-argument Kotlin function
 * that is called with a Composer and a boxed changed bitmask. invoke unboxes the bitmask and
 * forwards everything to a wrapper function in either the bracket package (variant 0) or the
 * predictor package (any other value).
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposer implements Function2 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final Function1 callback;
    public final Function2 content;
    public final int flags;

    public BottomSheetComposer(Function1 callback, Function2 content, int flags, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The changed argument arrives boxed, so a null here throws on unboxing before either
        // branch runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return BottomSheetsKt.bottomSheetWrapperInternal(this.callback, this.content, this.flags, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.recomposeWrapper(this.callback, this.content, this.flags, composer, intValue);
        }
    }
}
