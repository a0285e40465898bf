/*
 * Bundles two one-argument callbacks. The constructor that is called fixes the selector, and
 * invoke passes the stored function, the text state, the $channel object and the call's argument
 * to one static helper. $channel holds a different type in each branch, so it is cast where it is
 * used rather than typed in the field.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.core.library.model.NotificationChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationActionHandler implements Function1 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    // A NotificationChannel for the notification body, a Function1 for the keyboard body.
    public final Object $channel;
    public final Function2 $onSubmit;
    public final MutableState $text$delegate;

    /**
     * Sets selector 1, which runs the default branch and expects the call's argument to be a
     * Boolean.
     */
    public NotificationActionHandler(NotificationChannel notificationChannel, Function2 function2, MutableState mutableState) {
        this.classId = 1;
        this.$channel = notificationChannel;
        this.$onSubmit = function2;
        this.$text$delegate = mutableState;
    }

    /**
     * Sets selector 0. Here $channel stores a Function1 instead of a channel, and invoke casts it
     * back to that type.
     */
    public NotificationActionHandler(Function2 function2, Function1 function1, MutableState mutableState) {
        this.classId = 0;
        this.$onSubmit = function2;
        this.$channel = function1;
        this.$text$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return LeagueActionKt.onKeyboardDone(this.$onSubmit, (Function1) this.$channel, this.$text$delegate, (KeyboardActionScope) obj);
            default:
                // Every selector except 0 takes this path. The Boolean is unboxed, so a null
                // argument throws NullPointerException.
                return NotificationsKt.onPermissionResult((NotificationChannel) this.$channel, this.$onSubmit, this.$text$delegate, ((Boolean) obj).booleanValue());
        }
    }
}
