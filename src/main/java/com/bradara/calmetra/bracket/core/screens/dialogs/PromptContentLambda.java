/*
 * Adapts five composables to the Composer-and-int recomposition callback; each takes a content
 * object and a stored int. Variants 0 and 1 reach this package's notifications and prompt, 2 the
 * predictor booster and 3 the predictor notifications, and every other value reaches the predictor
 * prompt.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.screens.dialogs.BoosterKt;

import kotlin.jvm.functions.Function2;

// Recomposition callback shared by dialogs taking a single content argument; variant selects the target.
public final class PromptContentLambda implements Function2 {
    public final int variant;
    public final Object content;
    /**
     * Stored and passed back unchanged; it is not the int received on each call.
     */
    public final int changed;

    public PromptContentLambda(Object content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        // A null boxed int throws NullPointerException here, before any target is chosen.
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                return NotificationsKt.recomposeNotifications(content, changed, composer, intValue);
            case 1:
                return PromptKt.recomposePrompt(content, changed, composer, intValue);
            case 2:
                return BoosterKt.recomposeBooster(content, changed, composer, intValue);
            case 3:
                return com.bradara.calmetra.predictor.core.screens.dialogs.NotificationsKt.recomposeNotifications(content,
                        changed, composer, intValue);
            // Variant 4, and any value outside 0 to 3, reaches here.
            default:
                return com.bradara.calmetra.predictor.core.screens.dialogs.PromptKt.recomposePrompt(content, changed,
                        composer, intValue);
        }
    }
}
