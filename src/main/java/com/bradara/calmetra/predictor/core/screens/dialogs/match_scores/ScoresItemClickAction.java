/*
 * Binds a one-argument callback to a ScoresItem as a no-argument action; invoking it hands both to
 * one of three BasicKt helpers picked by the variant given at construction.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores;

import com.bradara.calmetra.predictor.core.model.ScoresItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScoresItemClickAction implements Function0 {
    // Selects which BasicKt function the call is forwarded to.
    public final int variant;
    public final Function1 callback;
    public final ScoresItem item;

    public ScoresItemClickAction(Function1 function1, ScoresItem scoresItem, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.item = scoresItem;
    }

    @Override
    public final Object invoke() {
        // 0 calls invokeItemCallbackOther and 1 calls invokeItemCallback; 2 and every other value
        // reach invokeItemCallbackAlt.
        switch (this.variant) {
            case 0:
                return BasicKt.invokeItemCallbackOther(this.callback, this.item);
            case 1:
                return BasicKt.invokeItemCallback(this.callback, this.item);
            default:
                return BasicKt.invokeItemCallbackAlt(this.callback, this.item);
        }
    }
}
