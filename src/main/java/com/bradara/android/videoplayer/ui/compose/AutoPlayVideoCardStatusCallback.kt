/*
 * Turns player status events into updates on the card view model for one asset. Idle, error and
 * ready events act only when the manager's current asset is this card's asset. Stopped playback
 * resets the card regardless of asset.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.State
import androidx.media3.common.PlaybackException
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.AutoPlayCardViewState
import com.bradara.android.videoplayer.viewmodel.AutoPlayVideoCardViewModel

/**
 * A callback for the video player status.
 */
class AutoPlayVideoCardStatusCallback(
    private val playerManager: VideoPlayerManager,
    private val videoAsset: VideoAsset,
    private val viewModel: AutoPlayVideoCardViewModel,
    private val viewState: State<AutoPlayCardViewState>,
) : VideoPlayer.StatusCallback {
    override fun onIdle(playWhenReady: Boolean) {
        if (playerManager.isCurrentAsset(videoAsset)) {
            viewModel.showControls()
        }
    }

    /**
     * @param exception the [PlaybackException] object.
     */
    override fun onError(exception: PlaybackException) {
        // An error shows controls, in the same way as an idle event.
        if (playerManager.isCurrentAsset(videoAsset)) {
            viewModel.showControls()
        }
    }

    /**
     * This acts only while the card's view state says it is playing. If playback will proceed,
     * controls show only in fullscreen; if it will not, controls are shown.
     */
    override fun onReady(playWhenReady: Boolean) {
        if (playerManager.isCurrentAsset(videoAsset) && viewState.value.isPlaying) {
            if (playWhenReady) {
                val isTheaterMode = playerManager.isFullscreen
                viewModel.setControlsVisible(isTheaterMode)
            } else {
                viewModel.showControls()
            }
        }
    }

    /**
     * Because there is no isCurrentAsset check, every registered card resets to controls, title
     * and thumbnail and clears its ended flag.
     */
    override fun onPlaybackStopped() {
        viewModel.updateViewState {
            it.copy(
                shouldShowControls = true,
                displayTitle = true,
                displayThumbnailImage = true,
                isVideoEnded = false,
            )
        }
    }
}
