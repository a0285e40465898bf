/*
 * Serves as a one-argument Kotlin function whose mapping is fixed by the constructor's selector,
 * letting one class act as two different lambdas.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.feature_card;

import com.bradara.calmetra.uclfantasy.business.domain.User;

import kotlin.jvm.functions.Function1;

public final class FeatureCardDispatchFunction implements Function1 {
    // 0 maps a User; any other value maps an FCPlayer.
    public final int selector;

    public FeatureCardDispatchFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument of the wrong type for the chosen branch throws ClassCastException at
        // the cast.
        switch (selector) {
            case 0:
                return GetFeatureCardDetails$invoke$2.userKeyOf((User) obj);
            default:
                return GetFeatureCardDetailsKt.playerDisplayName((FCPlayer) obj);
        }
    }
}
