/*
 * Unboxes a switch change and forwards it with the change handler and channel fixed at
 * construction. Variants 0 and 1 pick the bracket and predictor notification dialogs, and anything
 * else picks the push notification bottom sheet.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import com.bradara.calmetra.core.library.model.NotificationChannel;
import com.bradara.calmetra.quizcore.overview.presentation.notification.PushNotificationsBottomSheetKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Switch change callback shared by the notification dialogs and the push notification sheet; variant selects the target.
public final class NotificationSwitchLambda implements Function1 {
    public final int variant;
    public final Function2 onChange;
    /**
     * One instance per channel; the switch supplies only the boolean.
     */
    public final NotificationChannel channel;

    public NotificationSwitchLambda(Function2 onChange, NotificationChannel channel, int variant) {
        this.variant = variant;
        this.onChange = onChange;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        // Unboxing precedes the switch, so a null argument throws NullPointerException for every
        // variant.
        boolean booleanValue = (Boolean) o;
        switch (variant) {
            case 0:
                return NotificationsKt.onMobileSwitchChange(onChange, channel, booleanValue);
            case 1:
                return com.bradara.calmetra.predictor.core.screens.dialogs.NotificationsKt.onMobileSwitchChange(onChange,
                        channel, booleanValue);
            // Variant 2 and any other value, including negatives, reach the bottom sheet handler.
            default:
                return PushNotificationsBottomSheetKt.onMobileSwitchChange(onChange, channel, booleanValue);
        }
    }
}
