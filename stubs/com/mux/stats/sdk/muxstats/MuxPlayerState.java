// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

/** The player state that the collector tracks. */
public enum MuxPlayerState {
    INIT, PLAY, PLAYING, PAUSED, REBUFFERING, SEEKING, SEEKED, ENDED, PLAYING_ADS, FINISHED_PLAYING_ADS
}
