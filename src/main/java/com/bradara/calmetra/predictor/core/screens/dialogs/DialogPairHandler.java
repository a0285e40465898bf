/*
 * Packs several two-argument callbacks into one Function2 class. The constructor stores an integer
 * selector and three captured objects. invoke uses the selector to cast those objects and the two
 * call arguments to the types one static helper expects, then returns that helper's result. The
 * three fields hold different types under different selectors, so each selector must be paired
 * with objects of the types its branch casts to, or invoke throws ClassCastException.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.bradara.calmetra.core.library.model.NotificationChannel;
import com.bradara.calmetra.predictor.core.api.API;
import com.bradara.calmetra.predictor.core.ui.ToastDispatcher;
import com.bradara.calmetra.predictor.core.util.ImageRatio;
import com.bradara.calmetra.ui.shared.components.WritePermissionRequestState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DialogPairHandler implements Function2 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    /**
     * Holds a CoroutineScope for selector 0, a MutableState for 1, a WritePermissionRequestState
     * for 2 and a ToastDispatcher for any other value.
     */
    public final Object $channel$delegate;
    public final Object $context;
    public final Object $onDismiss;

    /**
     * The caller supplies the selector; obj fills $onDismiss, obj2 fills $channel$delegate and
     * obj3 fills $context, in that order.
     */
    public DialogPairHandler(int i, Object obj, Object obj2, Object obj3) {
        this.classId = i;
        this.$onDismiss = obj;
        this.$channel$delegate = obj2;
        this.$context = obj3;
    }

    /**
     * Fixes the selector at 1. Its parameter order differs from the general constructor: the
     * string goes to $context and the state to $channel$delegate.
     */
    public DialogPairHandler(Function2 function2, String str, MutableState mutableState) {
        this.classId = 1;
        this.$onDismiss = function2;
        this.$context = str;
        this.$channel$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                NotificationChannel notificationChannel = (NotificationChannel) obj;
                // The second argument is unboxed with booleanValue, so a null Boolean throws
                // NullPointerException before the helper runs.
                return NotificationsKt.updateChannel((SnapshotStateList) this.$onDismiss, (CoroutineScope) this.$channel$delegate, (String) this.$context, notificationChannel, ((Boolean) obj2).booleanValue());
            case 1:
                Function2 function2 = (Function2) this.$onDismiss;
                NotificationChannel notificationChannel2 = (NotificationChannel) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                return NotificationsKt.requestEnableNotifications(function2, (String) this.$context, (MutableState) this.$channel$delegate, notificationChannel2, booleanValue);
            case 2:
                API.ImageType imageType = (API.ImageType) obj;
                return SaveImageKt.onImageRatioPicked((Function2) this.$onDismiss, (WritePermissionRequestState) this.$channel$delegate, (Function1) this.$context, imageType, (ImageRatio) obj2);
            // Every selector other than 0, 1 or 2 lands here. In this branch the first argument is
            // the Boolean and the second the String, the reverse of the order the earlier branches
            // use.
            default:
                String str = (String) obj2;
                return ShareKt.showShareToast((Function0) this.$onDismiss, (ToastDispatcher) this.$channel$delegate, (String) this.$context, ((Boolean) obj).booleanValue(), str);
        }
    }
}
