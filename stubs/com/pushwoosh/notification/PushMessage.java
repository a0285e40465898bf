// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; this keeps the app's state (user id, tags) on the device.
package com.pushwoosh.notification;

import android.os.Bundle;

/** A received push: its text and the custom data (JSON) that the sender attached. */
public class PushMessage {
    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getMessage() { return extras.getString("title"); }

    public String getCustomData() { return extras.getString("u"); }
}
