// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** One monitored player: its events and errors, logged on the device under the environment key. */
public class MuxDataSdk {
    public final Context context;
    public final String environmentKey;
    public final Object player;
    public final MuxStateCollector stateCollector = new MuxStateCollector(this);
    public final AdCollector adCollector = new AdCollector(this, stateCollector);
    public final List<String> events = new ArrayList<>();

    public MuxDataSdk(Context context, String environmentKey, Object player) {
        this.context = context;
        this.environmentKey = environmentKey;
        this.player = player;
    }

    public void log(String event) {
        events.add(event);
    }

    public void error(MuxErrorException error) {
        log("error " + error.code + ": " + error.getMessage());
    }
}
