/*
 * Receives status events from the VideoPlayer and turns them into view model updates, the shared
 * fullscreen flag and the activity's keep-screen-on window flag. Progress, idle, error and ready
 * events act only while this card's asset is the player manager's current asset, so events for
 * another asset leave this card's state alone. Buffering, playing changes, seekable progress and
 * stop events skip that check, and the started event checks the view model's own asset instead.
 * Keep-screen-on is added when playback becomes ready and cleared when it stops being ready or is
 * stopped.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import com.bradara.android.core.component.ui.compose.findActivity
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.utils.connectivity.ConnectionState

class VideoStatusCallback(
    private val context: Context,
    private val fullscreenState: MutableState<Boolean>,
    private val playerStateHolder: MutableState<VideoPlayerState>,
    private val connectionState: MutableState<ConnectionState>,
    private val asset: VideoAsset,
    private val cardType: VideoCardType,
    private val playerManager: VideoPlayerManager,
    private val viewModel: VideoPlayerViewModel,
    private val keepPlaying: Boolean,
    private val isFullscreen: Boolean
) : VideoPlayer.StatusCallback {

    override fun onProgress(currentPosition: Long, duration: Long) {
        if (playerManager.isCurrentAsset(asset)) {
            viewModel.updateProgress(currentPosition, duration)
        }
    }

    /**
     * hasEnded is not consulted, so ended and plain idle both map to VideoState.Idle.
     */
    override fun onIdle(hasEnded: Boolean) {
        if (playerManager.isCurrentAsset(asset)) {
            viewModel.updateVideoState(VideoState.Idle, false)
        }
    }

    /**
     * Fullscreen is cleared before the asset check, so this happens for any error.
     */
    override fun onError(exception: PlaybackException) {
        fullscreenState.value = false
        if (playerManager.isCurrentAsset(asset)) {
            viewModel.updatePlayState(VideoPlayState.PAUSED, true)
            // Only an Available connection yields GenericError; otherwise NoInternetConnection is
            // shown unless casting, in which case the video state is left unchanged after pausing.
            if (connectionState.value == ConnectionState.Available) {
                viewModel.updateVideoState(VideoState.GenericError, false)
            } else {
                if (!playerStateHolder.value.isRemote()) {
                    viewModel.updateVideoState(VideoState.NoInternetConnection, false)
                }
            }
        }
    }

    override fun onBuffering() = viewModel.showLoading()

    /**
     * isPlaying is passed straight to setFullScreen, with no asset check.
     */
    override fun onPlayingChanged(isPlaying: Boolean) = viewModel.setFullScreen(isPlaying)

    override fun onReady(isReady: Boolean) {
        if (playerManager.isCurrentAsset(asset)) {
            if (isReady) {
                fullscreenState.value = true
                // InPlayState carries the constructor's isFullscreen value, not the
                // fullscreenState holder just set to true.
                viewModel.updateVideoState(VideoState.InPlayState(isFullscreen), false)
                context.findActivity()?.let { activity ->
                    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            } else {
                // A playing draw card that is not meant to keep playing is moved back to
                // READY_TO_PLAY when the player stops being ready.
                if (cardType.isDrawCard() && !keepPlaying && playerStateHolder.value.playingState.isPlaying()) {
                    viewModel.updatePlayState(VideoPlayState.READY_TO_PLAY, true)
                }
                context.findActivity()?.let { activity ->
                    activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

    override fun onSeekableProgress(seekStart: Long, seekEnd: Long) {
        // A seek taking between 300 ms and 1 s counts as a slow connection
        val seekDuration = seekEnd - seekStart
        // The range is half-open: start 1000 and end 1450 give 450 and count as slow, while
        // exactly 1000 or 299 do not.
        if (seekDuration in 300L..<1000L) {
            viewModel.updateSlowConnection()
        }
    }

    override fun onPlaybackStopped() {
        // STOPPED is recorded only for keep-playing or draw cards, but the idle state, the reset
        // to zero progress and the screen flag below apply to every card.
        if (keepPlaying || cardType.isDrawCard()) {
            viewModel.updatePlayState(VideoPlayState.STOPPED, true)
        }
        viewModel.updateVideoState(VideoState.Idle, false)
        viewModel.mutablePlayerState.value = viewModel.mutablePlayerState.value.copy(currentProgress = 0L)
        context.findActivity()?.let { activity ->
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onVideoStarted() {
        if (cardType.isDrawCard()) {
            // Buffering is shown unless the view model's own asset is current and the player is
            // already buffering; this uses the view model's asset and manager rather than the
            // constructor's.
            val shouldBuffer = !viewModel.playerManager.isCurrentAsset(viewModel.args.videoAsset) ||
                !viewModel.playerManager.isBuffering()
            if (shouldBuffer) {
                viewModel.updateVideoState(VideoState.Buffering(shouldShowLoading = true), false)
            }
        }
    }
}
