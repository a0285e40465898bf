/*
 * Receives text edits as a one-argument callback. It forwards the text, with the state holder and
 * confirm callback captured at construction, to the bracket or predictor league action function.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Text change callback shared by the bracket and predictor league action dialogs; variant selects the target.
public final class LeagueActionTextLambda implements Function1 {
    public final int variant;
    public final MutableState state;
    public final Function0 onConfirm;

    /**
     * The variant comes first in this parameter list, unlike the other classes here, so callers
     * must not mix it up with the other arguments.
     */
    public LeagueActionTextLambda(int variant, MutableState state, Function0 onConfirm) {
        this.variant = variant;
        this.state = state;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    Function0 onConfirm = this.onConfirm;
                    // The String cast lets null through, so a null argument reaches the target
                    // unchanged; any other non-String type throws ClassCastException.
                    String s = (String) o;
                    return LeagueActionKt.onTextChange(state, onConfirm, s);
                }
            // Any variant other than 0 uses the predictor version.
            default:
                {
                    Function0 onConfirm = this.onConfirm;
                    String s = (String) o;
                    return com.bradara.calmetra.predictor.core.screens.dialogs.LeagueActionKt.onTextChange(state,
                            onConfirm, s);
                }
        }
    }
}
