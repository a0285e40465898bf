/*
 * A single Function1 that routes its argument to one of six handlers chosen by the kind code given
 * at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import kotlin.jvm.functions.Function1;

public final class SplashStateFunction1 implements Function1 {
    public final int kind;

    public SplashStateFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0 to 4 reduce a SplashContract.State for start, anonymous user, success, reset and
        // failure. Any other kind, such as 5, expects an Integer filter item instead, so the
        // argument type depends on kind.
        switch (this.kind) {
            case 0:
                return SplashViewModel$initializeGameData$1.reduceOnStart((SplashContract.State) arg);
            case 1:
                return SplashViewModel$initializeGameData$1.reduceOnAnonymousUser((SplashContract.State) arg);
            case 2:
                return SplashViewModel$initializeGameData$1.reduceOnSuccess((SplashContract.State) arg);
            case 3:
                return SplashViewModel$initializeGameData$1.reduceOnReset((SplashContract.State) arg);
            case 4:
                return SplashViewModel$initializeGameData$1.reduceOnFailure((SplashContract.State) arg);
            default:
                return FilterViewFragmentKt.onFilterItemSelected((Integer) arg);
        }
    }
}
