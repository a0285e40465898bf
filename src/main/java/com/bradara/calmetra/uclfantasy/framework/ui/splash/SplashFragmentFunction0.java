/*
 * Binds a SplashFragment into a no-argument callback. Kind 0 runs onErrorAction and every other
 * kind runs onDismissAction on the stored fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import kotlin.jvm.functions.Function0;

public final class SplashFragmentFunction0 implements Function0 {
    public final SplashFragment fragment;
    public final int kind;

    public SplashFragmentFunction0(SplashFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SplashFragment.onErrorAction(this.fragment);
            default:
                return SplashFragment.onDismissAction(this.fragment);
        }
    }
}
