/*
 * One-argument callback that backs two lambda bodies chosen by $id. Id 0 takes a Boolean and
 * writes it into the shared MutableState unless $flag is set. Any other id takes a FocusOn and
 * forwards it, with the flag and the state, to GameCardKt.updateFocus.
 */
package com.bradara.feature.draw;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.predictor.core.FocusOn;
import com.bradara.calmetra.predictor.core.GameCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameCardFocusHandler implements Function1 {
    public final int $id;
    public final boolean $flag;
    public final MutableState $state;

    public GameCardFocusHandler(boolean flag, int id, MutableState state) {
        this.$id = id;
        this.$flag = flag;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The id selects which lambda body runs.
        switch (this.$id) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                // Example: with the flag false, an input of true stores true. With the flag true,
                // false is stored whatever the input.
                this.$state.setValue(Boolean.valueOf(!this.$flag ? booleanValue : false));
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.$state;
                FocusOn focusOn = (FocusOn) obj;
                // Returns updateFocus's own result instead of Unit, and a non-FocusOn argument
                // fails the cast above.
                return GameCardKt.updateFocus(this.$flag, state, focusOn);
            }
        }
    }
}
