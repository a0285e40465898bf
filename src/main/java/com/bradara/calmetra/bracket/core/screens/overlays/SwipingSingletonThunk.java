/*
 * Exposes ComposableSingletons$OnBoardingSwipingKt.noOp as a zero-argument Kotlin function; invoke
 * takes nothing and returns that call's result.
 */
package com.bradara.calmetra.bracket.core.screens.overlays;

import kotlin.jvm.functions.Function0;

public final class SwipingSingletonThunk implements Function0 {
    public SwipingSingletonThunk() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$OnBoardingSwipingKt.noOp();
    }
}
