/*
 * Adapts a captured three-argument content function to the (Composer, int) shape of a two-argument
 * composable call, forwarding it to a bottom-bar or dropdown-menu helper chosen by variant.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableFunctionInvoker implements Function2 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    public final Function3 content;

    public ComposableFunctionInvoker(Function3 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p2 is cast to Integer and unboxed, so a null or non-Integer second argument
                // throws before any helper runs; only variant 0 reaches the bottom bar and any
                // other value goes to the menu column.
                return BottomBarKt.bottomBarItemContent(this.content, (Composer) p1, ((Integer) p2).intValue());
            default:
                return DropdownMenuKt.invokeMenuColumn(this.content, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
