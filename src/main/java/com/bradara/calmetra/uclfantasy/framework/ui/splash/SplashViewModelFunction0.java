/*
 * A stateless no-argument callback chosen by kind: 0 calls onStart, 1 onContinue, 2 onDismiss, and
 * any other value, such as 3 or -1, calls onCancel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import kotlin.jvm.functions.Function0;

public final class SplashViewModelFunction0 implements Function0 {
    public final int kind;

    public SplashViewModelFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SplashViewModel$initializeGameData$1.onStart();
            case 1:
                return SplashViewModel$initializeGameData$1.onContinue();
            case 2:
                return SplashViewModel$initializeGameData$1.onDismiss();
            default:
                return SplashViewModel$initializeGameData$1.onCancel();
        }
    }
}
