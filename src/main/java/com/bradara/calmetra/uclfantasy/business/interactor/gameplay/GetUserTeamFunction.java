/*
 * Supplies a no-argument Kotlin function whose invoke returns
 * GetUserTeam$invoke$1.getSomethingWentWrongMessage() on every call.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import kotlin.jvm.functions.Function0;

public final class GetUserTeamFunction implements Function0 {
    @Override
    public final Object invoke() {
        return GetUserTeam$invoke$1.getSomethingWentWrongMessage();
    }
}
