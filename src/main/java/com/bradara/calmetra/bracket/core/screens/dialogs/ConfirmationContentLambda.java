/*
 * Adapts a confirmation composable to the Composer-and-int shape used for recomposition. It
 * replays the content, event handler and int captured at construction, together with the int
 * supplied on each call.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback shared by the bracket and predictor confirmation dialogs; variant selects the target.
public final class ConfirmationContentLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final Function1 onEvent;
    /**
     * Stored value passed back as-is; the int received in invoke is a separate, call-time
     * argument.
     */
    public final int changed;

    public ConfirmationContentLambda(Object content, Function1 onEvent, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException whatever the variant.
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                return ConfirmationKt.recomposeConfirmation(content, onEvent, changed, composer, intValue);
            // Any variant other than 0 reaches the predictor confirmation, not only 1.
            default:
                return com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationKt.recomposeConfirmation(content,
                        onEvent, changed, composer, intValue);
        }
    }
}
