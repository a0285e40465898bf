// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; this keeps the app's state (user id, tags) on the device.
package com.pushwoosh;

import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;
import java.util.UUID;

public final class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final String hwid = UUID.randomUUID().toString();
    private final TagsBundle.Builder tags = new TagsBundle.Builder();
    private String userId;

    private Pushwoosh() {}

    public static Pushwoosh getInstance() { return INSTANCE; }

    /** This installation's id. */
    public String getHwid() { return hwid; }

    public void setUserId(String userId) { this.userId = userId; }

    public void sendTags(TagsBundle bundle) {
        sendTags(bundle, null);
    }

    /** Keeps the tags; the callback gets a success, as no server is asked. */
    public void sendTags(TagsBundle bundle, Callback<Void, PushwooshException> callback) {
        synchronized (tags) {
            tags.putAll(bundle);
        }
        if (callback != null) callback.process(Result.fromData(null));
    }
}
