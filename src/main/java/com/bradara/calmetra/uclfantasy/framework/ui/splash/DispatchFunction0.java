/*
 * Packs one of three no-argument actions into a single Function0, with the action chosen by the
 * kind code fixed at construction and the stored target passed to it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final Object target;
    public final int kind;

    public DispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 toggles and kind 1 selects the filter state held in target. Any other kind, such
        // as 2, casts target to SplashViewModel, so target's type must match the kind.
        switch (this.kind) {
            case 0:
                return FilterViewFragmentKt.toggleFilterState((MutableState) this.target);
            case 1:
                return FilterViewFragmentKt.selectFilterState((MutableState) this.target);
            default:
                return SplashViewModel$initializeGameData$1.onRetry((SplashViewModel) this.target);
        }
    }
}
