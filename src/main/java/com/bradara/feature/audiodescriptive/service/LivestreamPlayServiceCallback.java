/*
 * Wraps a LivestreamPlayService as a no-argument function: each invoke reads the service's static
 * serviceFlags, calls handleCallback on the held service and returns Unit.
 */
package com.bradara.feature.audiodescriptive.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LivestreamPlayServiceCallback implements Function0 {

    /**
     * Must be non-null, since every branch calls handleCallback on it.
     */
    public final LivestreamPlayService service;

    public final int switching_field;

    @Override
    public final Object invoke() {
        Object unit;

        // All three branches do the same work, so the value of switching_field does not change
        // what invoke does.
        switch (this.switching_field) {
            case 0:
                int serviceFlags = LivestreamPlayService.serviceFlags;
                service.handleCallback();
                unit = Unit.INSTANCE;
                break;
            case 1:
                serviceFlags = LivestreamPlayService.serviceFlags;
                service.handleCallback();
                unit = Unit.INSTANCE;
                break;
            default:
                serviceFlags = LivestreamPlayService.serviceFlags;
                service.handleCallback();
                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }

    public LivestreamPlayServiceCallback(LivestreamPlayService service, int switchingField) {
        this.switching_field = switchingField;
        this.service = service;
    }
}
