/*
 * Runs one no-argument action whose meaning, and the required type of target, depend on mode: 0
 * calls target as an optional callback, 1 calls onDismiss on an onboarding view model, 2 calls
 * onBackPressed, and any other mode returns the screen state's getUserHasTickets value instead of
 * Unit.
 */
package com.bradara.feature.eventcompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventCompanionActionLambda implements Function0 {
    public final int mode;
    public final Object target;

    public EventCompanionActionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Function0 callback = (Function0) this.target;
                // A null callback is allowed and turns this mode into a no-op.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((IBaseECOnboardingScreenViewModel) this.target).onDismiss();
                return Unit.INSTANCE;
            case 2:
                ((IEventCompanionScreenViewModel) this.target).onBackPressed();
                return Unit.INSTANCE;
            default:
                return ((EventCompanionScreenStateModel) this.target).getUserHasTickets();
        }
    }
}
