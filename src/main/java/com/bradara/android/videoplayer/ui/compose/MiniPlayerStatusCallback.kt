package com.bradara.android.videoplayer.ui.compose

import androidx.media3.common.PlaybackException
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayer

/**
 * Status callback that closes the mini player when playback fails or stops.
 *
 * @param callbacks MiniPlayerCallbacks
 */
class MiniPlayerStatusCallback(private val callbacks: MiniPlayerCallbacks?) :
    VideoPlayer.StatusCallback {

    /**
     * Handler method triggered if any error occurs during playback
     *
     * @param exception the playback error
     */
    override fun onError(exception: PlaybackException) {
        // The default handling runs first and the mini player is then closed. With null callbacks
        // nothing is closed.
        super.onError(exception)
        callbacks?.onClose()
    }

    /**
     * A stop closes the mini player in the same way an error does.
     */
    override fun onPlaybackStopped() {
        callbacks?.onClose()
    }
}
