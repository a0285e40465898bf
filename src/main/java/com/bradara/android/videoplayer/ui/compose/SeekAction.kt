/*
 * Rewind handler that chooses between the cast session and the local player depending on whether
 * the shared player state reports remote playback.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.google.android.gms.cast.MediaSeekOptions
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

/**
 * Seeks ten seconds back, on the cast session when remote or on the local player otherwise.
 */
internal class SeekAction(
    private val playerState: MutableState<VideoPlayerState>,
    private val viewModel: VideoPlayerViewModel,
    private val playerManager: VideoPlayerManager,
) : () -> Unit {
    override fun invoke() {
        if (playerState.value.isRemote()) {
            // Target is the view model's progress minus 10 000 ms, for example 25 000 gives 15
            // 000; the remote check reads playerState, the progress the view model's own state.
            val seekToPosition = viewModel.mutablePlayerState.value.currentProgress - 10_000L
            // With no remote media client nothing seeks; the seek itself resumes playback
            // afterwards.
            getRemoteMediaClient(viewModel.application)?.let { cast ->
                cast.seek(
                    MediaSeekOptions.Builder()
                        .setPosition(seekToPosition)
                        .setResumeState(MediaSeekOptions.RESUME_STATE_PLAY)
                        .setIsSeekToInfinite(false)
                        .build(),
                )
            }
        } else {
            // seekBack moves by the player's configured seek-back increment rather than a fixed
            // amount set here.
            playerManager.exoVideoPlayer?.player?.seekBack()
        }
        // Runs on both paths, even when no cast client or local player was found.
        viewModel.scheduleHideControls()
    }
}
