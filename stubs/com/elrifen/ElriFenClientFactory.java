// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen;

import android.app.Activity;
import android.app.Application;

/** Hands out the one client, tied to the app or to the activity on screen. */
public final class ElriFenClientFactory {
    private ElriFenClientFactory() {
    }

    public static ElriFenClient getInstance(Application application) {
        ElriFenClient client = ElriFenClient.getInstance();
        client.attach(application);
        return client;
    }

    public static ElriFenClient getInstance(Activity activity) {
        ElriFenClient client = getInstance(activity.getApplication());
        client.setActivity(activity);
        return client;
    }
}
