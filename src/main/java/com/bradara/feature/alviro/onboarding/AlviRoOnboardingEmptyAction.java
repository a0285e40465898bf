/*
 * Returns Unit.INSTANCE on every call and neither reads nor changes any state.
 */
package com.bradara.feature.alviro.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callback that does nothing.
public final class AlviRoOnboardingEmptyAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
