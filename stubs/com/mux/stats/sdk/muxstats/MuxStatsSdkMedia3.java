// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

import android.content.Context;

import com.mux.stats.sdk.core.model.CustomerData;

import es.lorretec.media3.common.Player;

/** Monitors a Media3 player. */
public class MuxStatsSdkMedia3 extends MuxDataSdk {
    public MuxStatsSdkMedia3(Context context, String environmentKey, CustomerData customerData, Player player,
                             ExoPlayerBinding playerBinding) {
        super(context, environmentKey, customerData, player, playerBinding);
    }
}
