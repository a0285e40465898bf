// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.core.events.playback;

public class AdBreakEndEvent extends AdEvent {
    public AdBreakEndEvent(Object playerData) {
        super(playerData);
    }

    @Override
    public String getType() {
        return "adbreakend";
    }
}
