// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; in-app messages are not served.
package com.pushwoosh.inapp;

public final class InAppManager {
    private static final InAppManager INSTANCE = new InAppManager();

    private InAppManager() {}

    public static InAppManager getInstance() { return INSTANCE; }

    /** An event that could trigger an in-app message: there are none here. */
    public void postEvent(String event) {}
}
