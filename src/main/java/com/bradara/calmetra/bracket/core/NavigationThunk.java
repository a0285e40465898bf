/*
 * Adapts a one-argument callback into a no-argument one. invoke hands the stored callback to
 * selectView for variant 0, invokeNullCallback for 1, or selectViewFromQuestions for any other
 * value, and returns the result.
 */
package com.bradara.calmetra.bracket.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* No-argument lambda forwarding to a captured single-argument callback. */
public final class NavigationThunk implements Function0 {

    public final Function1 callback;
    public final int variant;

    /**
     * The callback is stored unchanged; the NavigationKt routine decides what argument it is
     * called with.
     */
    public NavigationThunk(Function1 function1, int variant) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                return NavigationKt.selectView(this.callback);
            case 1:
                return NavigationKt.invokeNullCallback(this.callback);
            default:
                return NavigationKt.selectViewFromQuestions(this.callback);
        }
    }
}
