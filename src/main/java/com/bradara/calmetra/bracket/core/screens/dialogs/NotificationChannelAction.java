/*
 * Turns a notification row tap into a no-argument callback. The channel and the boolean chosen at
 * construction are handed, with the change handler, to the bracket or predictor row toggle
 * function, whose result is returned.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import com.bradara.calmetra.core.library.model.NotificationChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Row toggle callback shared by the bracket and predictor notification dialogs; variant selects the target.
public final class NotificationChannelAction implements Function0 {
    public final int variant;
    public final Function2 onChange;
    public final NotificationChannel channel;
    /**
     * Captured rather than read from the click, so the value sent is fixed when the instance is
     * built, and a different value needs a new instance.
     */
    public final boolean newValue;

    public NotificationChannelAction(Function2 onChange, NotificationChannel channel, boolean newValue, int variant) {
        this.variant = variant;
        this.onChange = onChange;
        this.channel = channel;
        this.newValue = newValue;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same three values in the same order and differ only in target.
        switch (variant) {
            case 0:
                {
                    NotificationChannel channel = this.channel;
                    boolean newValue = this.newValue;
                    return NotificationsKt.onRowToggle(onChange, channel, newValue);
                }
            // Every variant except 0 reaches the predictor version.
            default:
                {
                    NotificationChannel channel = this.channel;
                    boolean newValue = this.newValue;
                    return com.bradara.calmetra.predictor.core.screens.dialogs.NotificationsKt.onRowToggle(onChange,
                            channel, newValue);
                }
        }
    }
}
