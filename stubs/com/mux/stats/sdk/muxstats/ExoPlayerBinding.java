// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

import es.lorretec.media3.common.Player;

/** Hands the player's state changes on to the state collector through a player listener. */
public class ExoPlayerBinding {
    private Player.Listener listener;

    public void bindPlayer(Player player, MuxStateCollector collector) {
        listener = new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {
                catchUp(player, collector);
            }
        };
        player.addListener(listener);
    }

    public void unbindPlayer(Player player, MuxStateCollector collector) {
        if (listener != null) {
            player.removeListener(listener);
            listener = null;
        }
    }

    /** Moves the collector to the player's state, logging each change; ads keep their own state. */
    public void catchUp(Player player, MuxStateCollector collector) {
        if (collector.muxPlayerState == MuxPlayerState.PLAYING_ADS) {
            return;
        }
        MuxPlayerState state;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = collector.muxPlayerState == MuxPlayerState.PLAYING ? MuxPlayerState.REBUFFERING : collector.muxPlayerState;
                break;
            case Player.STATE_ENDED:
                state = MuxPlayerState.ENDED;
                break;
            case Player.STATE_READY:
                state = player.getPlayWhenReady() ? MuxPlayerState.PLAYING : MuxPlayerState.PAUSED;
                break;
            default:
                state = collector.muxPlayerState;
        }
        if (state == collector.muxPlayerState) {
            return;
        }
        if (collector.muxPlayerState == MuxPlayerState.REBUFFERING && state != MuxPlayerState.REBUFFERING) {
            collector.rebufferingEnded();
        }
        collector.muxPlayerState = state;
        collector.sdk.log(state.name().toLowerCase());
    }
}
