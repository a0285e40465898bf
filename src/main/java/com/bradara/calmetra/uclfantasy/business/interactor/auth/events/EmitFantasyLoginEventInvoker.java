/*
 * Wraps a static message lookup as a no-argument Kotlin Function0 whose invoke returns the result
 * of getTokenUnavailableMessage.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth.events;

import kotlin.jvm.functions.Function0;

public final class EmitFantasyLoginEventInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return EmitFantasyLoginEventUseCase$invoke$1$1$2.getTokenUnavailableMessage();
    }
}
