// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.AdData;

/** A playback event of an ad; the ad's data travels with it. */
public abstract class AdEvent {
    public final Object playerData;
    public AdData adData;

    protected AdEvent(Object playerData) {
        this.playerData = playerData;
    }

    /** The event's name as it is logged. */
    public abstract String getType();
}
