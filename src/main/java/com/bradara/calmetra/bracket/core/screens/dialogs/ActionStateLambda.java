/*
 * Wraps a dialog action as a no-argument callback. The meaning of its two captured objects changes
 * with the variant: a Function2 and a Function1 for the league confirm, or a toast dispatcher and
 * a text for the share copy.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Variant 0 confirms the league action, any other variant handles the share copy action.
public final class ActionStateLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final MutableState state;

    public ActionStateLambda(Object first, Object second, MutableState state, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    /**
     * The casts run only here, so an object of the wrong type for the variant fails with
     * ClassCastException on click, not at construction; a null second still passes the String
     * cast.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return LeagueActionKt.onConfirmClick((Function2) first, (Function1) second, state);
            default:
                return ShareKt.onCopyClick((ToastDispatcher) first, (String) second, state);
        }
    }
}
