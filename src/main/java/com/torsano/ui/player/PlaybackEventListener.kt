/*
 * Turns player listener events into five callbacks. A repeat transition fires onMediaItemStart.
 * Buffering and ready states set and clear onBufferingChanged. The ended state fires onEnded,
 * playing changes pass straight through, and each player error is mapped to one PlaybackError
 * kind. Idle, unknown states and other transition reasons call nothing.
 */
package com.torsano.ui.player

import com.getstoryteller.media3.common.MediaItem
import com.getstoryteller.media3.common.PlaybackException
import com.getstoryteller.media3.common.Player
import com.torsano.ui.customviews.ErrorWithRetry
import com.torsano.ui.customviews.ErrorWithoutRetry
import com.torsano.ui.customviews.PlaybackError
import com.torsano.ui.customviews.UnknownError

internal class PlaybackEventListener(
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onError: (PlaybackError) -> Unit,
    private val onMediaItemStart: () -> Unit,
    private val onBufferingChanged: (Boolean) -> Unit,
    private val onEnded: () -> Unit
): Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        when (reason) {
            // Only repeats count as a start, so a looping item signals each new pass.
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> {
                onMediaItemStart()
            }
        }
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {}
            Player.STATE_BUFFERING -> {
                onBufferingChanged(true)
            }
            Player.STATE_READY -> {
                onBufferingChanged(false)
            }
            Player.STATE_ENDED -> {
                onEnded()
            }
            else -> {}
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        onPlayingChanged(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Unspecified and connection-failed I/O errors become ErrorWithRetry, a bad HTTP status
        // becomes ErrorWithoutRetry, and any other code becomes UnknownError.
        val e = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                ErrorWithRetry
            }
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                ErrorWithoutRetry
            }
            else -> UnknownError
        }
        onError(e)
    }

}
