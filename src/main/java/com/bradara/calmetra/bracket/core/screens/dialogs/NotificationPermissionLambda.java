/*
 * Serves four unrelated two-argument callbacks through one class. It stores three untyped objects
 * whose meaning depends on the variant and casts them only when invoke runs. Variant 0 goes to
 * updateChannelList, 1 to onTrackedChannelChange, 2 to onSaveImageRequest, and any other value to
 * onShareResult; the two call-time arguments are also cast per variant.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.util.ImageRatio;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.core.library.model.NotificationChannel;
import com.bradara.calmetra.ui.shared.components.WritePermissionRequestState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Two-argument callback shared by the notification, save image and share dialogs; variant selects the target.
public final class NotificationPermissionLambda implements Function2 {
    /**
     * Chooses both the target and how first, second, third and the call-time arguments are cast.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public NotificationPermissionLambda(int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                // Expects first as a SnapshotStateList, second as a CoroutineScope and third as a
                // String, and the call to supply a NotificationChannel and a Boolean.
                return NotificationsKt.updateChannelList((SnapshotStateList) first, (CoroutineScope) second,
                        (String) third, (NotificationChannel) o, (Boolean) o1);
            case 1:
                // Here third is passed before second, the reverse of the field order.
                return NotificationsKt.onTrackedChannelChange((Function2) first, (String) third,
                        (MutableState) second, (NotificationChannel) o, (Boolean) o1);
            case 2:
                return SaveImageKt.onSaveImageRequest((TrackingData) first, (WritePermissionRequestState) second,
                        (Function1) third, (API.ImageType) o, (ImageRatio) o1);
            // Reached by 3 and any other value; here the first call-time argument is the Boolean
            // and the second a String.
            default:
                return ShareKt.onShareResult((Function0) first, (ToastDispatcher) second, (String) third,
                        (Boolean) o, (String) o1);
        }
    }

    /**
     * Fixes variant 1 and types first, second and third to match that branch, so its casts of
     * stored fields always fit objects built this way; only the call-time arguments can still
     * mismatch.
     */
    public NotificationPermissionLambda(Function2 first, String third, MutableState second) {
        variant = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
