/*
 * Bridges a MediaSessionCompat and a Player. The callback set in init forwards play, pause, seek
 * and stop to whichever player is current. A Player listener republishes the session's playback
 * state after every batch of player events. setPlayer moves that listener to the new player and
 * publishes at once, so the session shows the new player's state before any event arrives.
 */
package es.lorretec.media3.session.ext

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import es.lorretec.media3.common.Player

/**
 * Connects a player to a MediaSessionCompat (Media3's MediaSession takes no MediaSessionCompat):
 * the session's transport controls drive the player, and the player's state is published to the
 * session as its playback state.
 */
class MediaSessionConnector(val mediaSession: MediaSessionCompat) {
    /**
     * Null until setPlayer is called; while it is null, the session callbacks do nothing.
     */
    private var player: Player? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // Every batch of events triggers a full republish; the events themselves are not
            // inspected.
            updatePlaybackState()
        }
    }

    init {
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                player?.play()
            }

            override fun onPause() {
                player?.pause()
            }

            override fun onSeekTo(pos: Long) {
                player?.seekTo(pos)
            }

            override fun onStop() {
                player?.stop()
            }
        })
    }

    /** Null detaches the current player; the session then reports no state. */
    fun setPlayer(player: Player?) {
        this.player?.removeListener(listener)
        this.player = player
        player?.addListener(listener)
        updatePlaybackState()
    }

    private fun updatePlaybackState() {
        // A local copy lets the null checks below smart-cast.
        val player = player
        // The order of the checks matters. An error wins over every other state, and a missing or
        // idle player reports STATE_NONE. For example, a ready player with playWhenReady false
        // falls through to STATE_PAUSED.
        val state = when {
            player?.playerError != null -> PlaybackStateCompat.STATE_ERROR
            player == null || player.playbackState == Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
            player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            player.playWhenReady -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        // The same five actions are advertised in every state; without a player, position and
        // speed fall back to 0.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_STOP
                )
                .setState(state, player?.currentPosition ?: 0L, player?.playbackParameters?.speed ?: 0f)
                .build()
        )
    }
}
