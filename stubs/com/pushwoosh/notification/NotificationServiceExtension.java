// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt. The SDK creates the extension that the manifest's
// com.pushwoosh.notification_service_extension meta-data names for each received push; none arrives here.
package com.pushwoosh.notification;

import android.content.Context;
import com.pushwoosh.PushwooshInitProvider;

/** The app's hook for received pushes. */
public abstract class NotificationServiceExtension {
    /** The application's context, which the SDK learned when the app started. */
    protected Context getApplicationContext() { return PushwooshInitProvider.getApplicationContext(); }

    /** True when the app has handled the push itself and no notification is to be shown. */
    protected boolean onMessageReceived(PushMessage message) { return false; }
}
