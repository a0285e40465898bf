/*
 * Holds two one-argument callbacks in one class. Variant 0 receives a KeyboardActionScope and
 * forwards it with the handler, a Function1 target and the state, while variant 1 receives a boxed
 * Boolean for a notification channel. The only constructors set the variant to 0 or 1 and type
 * target to match, so each branch's cast of target always fits objects made here.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.core.library.model.NotificationChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Variant 0 handles the keyboard action of the league dialog, variant 1 a notification channel switch.
public final class NotificationToggleLambda implements Function1 {
    public final int variant;
    /**
     * Typed Object because it holds a Function1 for variant 0 and a NotificationChannel for
     * variant 1.
     */
    public final Object target;
    public final Function2 onChange;
    public final MutableState state;

    public NotificationToggleLambda(NotificationChannel target, Function2 onChange, MutableState state) {
        variant = 1;
        this.target = target;
        this.onChange = onChange;
        this.state = state;
    }

    /**
     * Only the call-time argument can have the wrong type; it fails with ClassCastException, or
     * with NullPointerException on a null Boolean in variant 1.
     */
    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    Function1 target = (Function1) this.target;
                    MutableState state = this.state;
                    KeyboardActionScope scope = (KeyboardActionScope) o;
                    return LeagueActionKt.onKeyboardDone(onChange, target, state, scope);
                }
            // Reached only by variant 1, since no constructor sets another value.
            default:
                {
                    NotificationChannel target = (NotificationChannel) this.target;
                    boolean booleanValue = (Boolean) o;
                    return NotificationsKt.onChannelSwitch(target, onChange, state, booleanValue);
                }
        }
    }

    public NotificationToggleLambda(Function2 onChange, Function1 target, MutableState state) {
        variant = 0;
        this.onChange = onChange;
        this.target = target;
        this.state = state;
    }
}
