/*
 * Adapts a CardViewGroupStandingsMiniModel into a Kotlin no-argument function that runs the
 * model's click listener and returns Unit.
 */
package com.bradara.ucl.di;

import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StandingsMiniCardCallback implements Function0 {
    public final int caseIndex;
    public final CardViewGroupStandingsMiniModel miniModel;

    /**
     * Only index 0 has its own case. Any other value, for example 1 or -1, takes the default
     * branch, which makes the same call.
     */
    public StandingsMiniCardCallback(CardViewGroupStandingsMiniModel cardViewGroupStandingsMiniModel, int i) {
        this.caseIndex = i;
        this.miniModel = cardViewGroupStandingsMiniModel;
    }

    // Every case forwards to the model's click listener.
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The listener is looked up on the model at each invoke.
                this.miniModel.getClickListener().invoke();
                return Unit.INSTANCE;
            default:
                this.miniModel.getClickListener().invoke();
                return Unit.INSTANCE;
        }
    }
}
