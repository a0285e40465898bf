// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; this keeps the app's state (user id, tags) on the device.
package com.pushwoosh.notification;

import android.content.Context;

/** The app's hook for received pushes. */
public abstract class NotificationServiceExtension {
    /** The SDK's context; no push arrives here, so there is none. */
    protected Context getApplicationContext() { return null; }

    /** True when the app has handled the push itself and no notification is to be shown. */
    protected boolean onMessageReceived(PushMessage message) { return false; }
}
