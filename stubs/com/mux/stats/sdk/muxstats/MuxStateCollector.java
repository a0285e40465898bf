// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

/** Tracks the player's state for the SDK and logs its changes. */
public class MuxStateCollector {
    public final MuxDataSdk sdk;
    public MuxPlayerState muxPlayerState = MuxPlayerState.INIT;

    public MuxStateCollector(MuxDataSdk sdk) {
        this.sdk = sdk;
    }

    /** A rebuffering spell is over: it is logged and the player counts as playing again. */
    public void rebufferingEnded() {
        sdk.log("rebufferend");
        muxPlayerState = MuxPlayerState.PLAYING;
    }
}
