// Stand-in for the IAB Open Measurement SDK, which the registry does not serve: it measures nothing and
// sends nothing. Only the members that the velnodex OMIDAdapter and the yossai extension call stand here,
// written from those callers; the argument checks are the ones their code shows.
package com.iab.omid.library.yospace;

import android.content.Context;

/** The SDK's activation: ad sessions can be created only once it is active. */
public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
