/*
 * Maps an index to a value read from a captured State. Depending on variant, it returns either a
 * feed item's id or its type, in the one-argument form an index-based lookup can call.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class IntStateCallback implements Function1 {
    /**
     * 0 calls getFeedItemId and every other value calls getFeedItemType. Both read from the same
     * State.
     */
    public final int variant;
    public final State state;

    public IntStateCallback(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object index) {
        int variant = this.variant;
        int intValue = ((Integer) index).intValue();
        switch (variant) {
            case 0:
                return MatchDayKt.getFeedItemId(this.state, intValue);
            default:
                return MatchDayKt.getFeedItemType(this.state, intValue);
        }
    }
}
