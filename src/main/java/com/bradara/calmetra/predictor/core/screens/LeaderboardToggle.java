/*
 * Provides four no-argument leaderboard toggles that share one change callback and one
 * MutableState. Kind selects the toggle when the object is built.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeaderboardToggle implements Function0<Object> {

    public final int kind;
    public final Function1 onChange;
    public final MutableState state;

    public LeaderboardToggle(
            Function1 onChange,
            MutableState state,
            int kind
    ) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kind 0 delegates to selectOverall. Kind 1 resends the current state value unchanged.
        // Kind 2 sends false and then sets the state to true, and any other kind does the reverse.
        // Because the callback runs before the write, a callback that reads the state sees its old
        // value.
        switch (kind) {
            case 0:
                return LeaderboardKt.selectOverall(onChange, state);
            case 1:
                Object current = state.getValue();
                onChange.invoke(current);
                return Unit.INSTANCE;
            case 2:
                onChange.invoke(false);
                state.setValue(true);
                return Unit.INSTANCE;
            default:
                onChange.invoke(true);
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
