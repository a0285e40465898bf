// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

import com.mux.stats.sdk.core.events.playback.AdEvent;

/** Passes ad events to the SDK and moves the state when an ad break is over. */
public class AdCollector {
    public final MuxDataSdk sdk;
    public final MuxStateCollector stateCollector;

    public AdCollector(MuxDataSdk sdk, MuxStateCollector stateCollector) {
        this.sdk = sdk;
        this.stateCollector = stateCollector;
    }

    public void dispatch(AdEvent event) {
        sdk.log(event.getType());
    }

    /** After an ad break the content plays on when the player will play, else it counts as paused. */
    public void onFinishPlayingAds(boolean willPlay) {
        stateCollector.muxPlayerState = willPlay ? MuxPlayerState.PLAYING : MuxPlayerState.PAUSED;
    }
}
