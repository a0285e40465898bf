package com.velnodex.admanagement;

/**
 * Takes the player's state changes into an ad session: the playhead, timed metadata from the
 * stream, player events and mute changes. {@link Session} implements it; the player adapters call
 * it.
 */
public interface PlaybackEventHandler {

    void onPlayhead(long position);

    void onTimedMetadata(TimedMetadata metadata);

    void onPlayerEvent(PlayerEvent event, long eventTime);

    void onMuteChanged(boolean isMuted);

    enum PlayerEvent {
        READY,
        START,
        STOP,
        PAUSE,
        RESUME,
        STALL,
        CONTINUE,
        ADVERT_REWIND,
        ADVERT_SKIP,
        SEEK
    }
}
