// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

import android.content.Context;

/** Monitors a Media3 player. */
public class MuxStatsSdkMedia3 extends MuxDataSdk {
    public MuxStatsSdkMedia3(Context context, String environmentKey, Object player) {
        super(context, environmentKey, player);
    }
}
