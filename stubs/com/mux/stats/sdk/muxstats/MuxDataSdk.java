// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import android.view.View;

import com.mux.stats.sdk.core.model.CustomerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;

import es.lorretec.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * One monitored player: its customer data, view, events and errors, logged on the device under the
 * environment key. The binding watches the player from construction until release().
 */
public class MuxDataSdk {
    public final Context context;
    public final String environmentKey;
    public final Player player;
    public final ExoPlayerBinding playerBinding;
    public final MuxStateCollector stateCollector = new MuxStateCollector(this);
    public final AdCollector adCollector = new AdCollector(this, stateCollector);
    public final List<String> events = new ArrayList<>();
    private CustomerData customerData;
    private boolean automaticErrorTracking = true;
    private View playerView;
    private int screenWidth = -1;
    private int screenHeight = -1;

    public MuxDataSdk(Context context, String environmentKey, CustomerData customerData, Player player,
                      ExoPlayerBinding playerBinding) {
        this.context = context;
        this.environmentKey = environmentKey;
        this.customerData = customerData;
        this.player = player;
        this.playerBinding = playerBinding;
        playerBinding.bindPlayer(player, stateCollector);
        log("viewinit");
    }

    public void log(String event) {
        events.add(event);
    }

    /** Errors are logged only while automatic tracking is on. */
    public void error(MuxErrorException error) {
        if (automaticErrorTracking) {
            log("error " + error.code + ": " + error.getMessage());
        }
    }

    public void setAutomaticErrorTracking(boolean enabled) {
        automaticErrorTracking = enabled;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void updateCustomerData(CustomerData customerData) {
        this.customerData = customerData;
        log("dataevent");
    }

    /** Ends the current view and starts a new one for another video, taking up the player's state. */
    public void videoChange(CustomerVideoData videoData) {
        log("viewend");
        stateCollector.muxPlayerState = MuxPlayerState.INIT;
        customerData.setCustomerVideoData(videoData);
        log("viewinit");
        log("dataevent");
        playerBinding.catchUp(player, stateCollector);
    }

    public void setPlayerView(View view) {
        playerView = view;
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /** Stops watching the player and ends the view. */
    public void release() {
        playerBinding.unbindPlayer(player, stateCollector);
        log("viewend");
    }
}
