/*
 * Wraps a captured content function and forwards it together with the scope received as p1: an
 * AnimatedVisibilityScope to the floating bottom bar for variant 0, or a ColumnScope to the
 * dropdown menu content for any other variant, followed by the Composer and change flags.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScopedFunctionInvoker implements Function3 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    public final Function3 content;

    public ScopedFunctionInvoker(Function3 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is cast to the scope type of the selected branch, so a caller passing the other scope
        // type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return BottomBarKt.floatingBottomBarContent(this.content, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return DropdownMenuKt.invokeMenuContent(this.content, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
