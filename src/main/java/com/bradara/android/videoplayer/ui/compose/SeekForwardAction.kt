/*
 * Seek-forward callback. During remote playback it asks the cast remote media client to seek ten
 * seconds past the view model's current progress. Locally it calls the player's own seekForward.
 * In both cases it then reschedules control hiding.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.google.android.gms.cast.MediaSeekOptions
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class SeekForwardAction(
    private val state: MutableState<VideoPlayerState>,
    private val viewModel: VideoPlayerViewModel,
    private val manager: VideoPlayerManager,
) : () -> Unit {
    override fun invoke() {
        if (state.value.isRemote()) {
            // 10 * 1000 adds ten seconds in the milliseconds that MediaSeekOptions uses; for
            // example, 42000 becomes 52000.
            val newTime =
                viewModel.mutablePlayerState.value.currentProgress + 10 * 1000
            val remoteMediaClient =
                getRemoteMediaClient(viewModel.application)
            // If no remote client is available the seek is skipped, but hiding is still
            // rescheduled below.
            remoteMediaClient
                ?.seek(
                    MediaSeekOptions.Builder()
                        .setPosition(newTime)
                        .setResumeState(1)
                        .setIsSeekToInfinite(false)
                        .build(),
                )
        } else {
            // The local step size comes from the player's own seekForward setting; nothing happens
            // if there is no player.
            manager.exoVideoPlayer?.player?.seekForward()
        }

        viewModel.scheduleHideControls()
    }
}
