// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.media3_ima;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.mux.stats.sdk.muxstats.MuxDataSdk;

/** Sits between IMA and the player's own ad listeners: logs each ad event and error, then hands it on. */
public class MuxImaAdsListener implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    public final MuxDataSdk sdk;
    private final AdEvent.AdEventListener eventListener;
    private final AdErrorEvent.AdErrorListener errorListener;

    private MuxImaAdsListener(MuxDataSdk sdk, AdEvent.AdEventListener eventListener,
                              AdErrorEvent.AdErrorListener errorListener) {
        this.sdk = sdk;
        this.eventListener = eventListener;
        this.errorListener = errorListener;
    }

    public static MuxImaAdsListener create(MuxDataSdk sdk, AdEvent.AdEventListener eventListener,
                                           AdErrorEvent.AdErrorListener errorListener) {
        return new MuxImaAdsListener(sdk, eventListener, errorListener);
    }

    @Override
    public void onAdEvent(AdEvent event) {
        sdk.log("ima " + event.getType());
        eventListener.onAdEvent(event);
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        sdk.log("ima error " + event.getError().getErrorCodeNumber());
        errorListener.onAdError(event);
    }
}
