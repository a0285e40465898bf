/*
 * Provides six option-builder callbacks for navigation, each taking a single builder argument.
 * invoke casts the argument to the type its variant expects and forwards it. Variants 2 and 3
 * expect a NavOptionsBuilder, while 0, 1, 4 and the default expect a PopUpToBuilder. Pairing a
 * variant with the other builder type throws ClassCastException.
 */
package com.bradara.calmetra.bracket.core;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

/* Builder lambdas for navigation options and pop-up behaviour. */
public final class NavOptionsLambda implements Function1 {
    public final int variant;

    /**
     * Only the variant is captured; the builder arrives as the invoke argument on each call.
     */
    public NavOptionsLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Object argument = obj;
        switch (variant) {
            case 0:
                // Variant 0 is the only one routed to GameKt$Game$1$2$1 instead of NavigationKt.
                return GameKt$Game$1$2$1.popUpToInclusive((PopUpToBuilder) argument);
            case 1:
                return NavigationKt.configureTutorialPopUp((PopUpToBuilder) argument);
            case 2:
                return NavigationKt.configureSplashNavOptions((NavOptionsBuilder) argument);
            case 3:
                return NavigationKt.configureTutorialNavOptions((NavOptionsBuilder) argument);
            case 4:
                return NavigationKt.configureSplashPopUp((PopUpToBuilder) argument);
            default:
                return NavigationKt.configureHomePopUp((PopUpToBuilder) argument);
        }
    }
}
