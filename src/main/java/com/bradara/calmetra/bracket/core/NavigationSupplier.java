/*
 * Turns a captured object into a no-argument callback that runs one of four NavigationKt routines.
 * Variants 0 to 2 cast the target to Function0 and hand it to a runner. Every other value casts
 * the target to a BottomSheetDispatcher and shows point scoring.
 */
package com.bradara.calmetra.bracket.core;

import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;

import kotlin.jvm.functions.Function0;

/* No-argument lambda; the captured target is a callback or, for the last variant, a BottomSheetDispatcher. */
public final class NavigationSupplier implements Function0 {

    public final Object target;
    public final int variant;

    public NavigationSupplier(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        // The cast waits until invoke, so a target of the wrong type is detected only when the
        // callback runs.
        Object obj = this.target;
        switch (variant) {
            case 0:
                return NavigationKt.runHowToPlayCallback((Function0) obj);
            case 1:
                return NavigationKt.runCallback((Function0) obj);
            case 2:
                return NavigationKt.runPlaygroundAction((Function0) obj);
            default:
                return NavigationKt.showPointScoring((BottomSheetDispatcher) obj);
        }
    }
}
