/*
 * Maps lifecycle events of the hosting owner onto player actions. Resume may start playback, pause
 * stops it and records whether to restart, and stop updates the mini player and resets the video
 * state. Pause writes shouldStartPlayingWhenResumed into the view model's mutable state and resume
 * reads it, so that flag carries the decision from one event to the next. Other events do nothing.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.utils.connectivity.ConnectionState

fun VideoPlayerLifecycleObserver(
    cardType: VideoCardType,
    isAutoPlay: Boolean,
    viewModel: VideoPlayerViewModel,
    isVisible: Boolean,
    playerState: MutableState<VideoPlayerState>,
    playerManager: VideoPlayerManager,
    onOrientationChanged : (Any) -> Unit,
    asset: VideoAsset,
    connectionState: MutableState<ConnectionState>
) = LifecycleEventObserver { _, event ->
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            val state = connectionState.value
            // Card types are grouped by their VideoCardType ordinal
            when (cardType.ordinal) {
                // Ordinals 2, 3, 4 and 6 require the card to be visible, and every other card type
                // requires isAutoPlay instead. Either way the resume flag must be set and the
                // connection must be Available, and a full-screen player is never started here.
                2, 3, 4, 6 -> {
                    if (isVisible && viewModel.mutablePlayerState.value.shouldStartPlayingWhenResumed && state == ConnectionState.Available) {
                        if (!playerState.value.isFullScreen) {
                            viewModel.updatePlayState(VideoPlayState.PLAYING, true)
                        }
                    } else {
                        return@LifecycleEventObserver
                    }
                }

                else -> {
                    if (isAutoPlay && viewModel.mutablePlayerState.value.shouldStartPlayingWhenResumed && state == ConnectionState.Available) {
                        if (!playerState.value.isFullScreen) {
                            viewModel.updatePlayState(VideoPlayState.PLAYING, true)
                        }
                    } else {
                        return@LifecycleEventObserver
                    }
                }
            }
        }

        Lifecycle.Event.ON_PAUSE -> {
            val isSlowInternet = playerManager.isLive() || viewModel.playerState.value.isRemote()
            // The flag is true for a live stream or a remote player unless the video is in
            // SlowInternetConnection, which forces it to false. For example, a live stream in that
            // state will not restart on resume, and a video that is neither live nor remote never
            // restarts.
            val isSlowInternetAfterShouldStartPlayingWhenResumed =
                if (playerState.value.videoState is VideoState.SlowInternetConnection) false else isSlowInternet
            viewModel.mutablePlayerState.value = viewModel.mutablePlayerState.value.copy(shouldStartPlayingWhenResumed = isSlowInternetAfterShouldStartPlayingWhenResumed)
            viewModel.updatePlayState(VideoPlayState.PAUSED, true)
            // The callback gets a Boolean, which is true only for a Portrait asset.
            onOrientationChanged(asset.format == VideoFormat.Portrait)
        }

        Lifecycle.Event.ON_STOP -> {
            // Only visible cards other than DRAW_DETAILS_HEADER touch the mini player, and they
            // pass true only for the MINIPLAYER card.
            if (cardType != VideoCardType.DRAW_DETAILS_HEADER) {
                if (isVisible) {
                    playerManager.updateMiniPlayer(cardType == VideoCardType.MINIPLAYER)
                }
            }
            // While an ad plays, the video state is left as it is; otherwise it returns to Idle,
            // marked as not coming from the view.
            if (!playerState.value.isAdPlaying) {
                viewModel.updateVideoState(VideoState.Idle, isStateChangedFromView = false)
            }
        }

        else -> Unit
    }
}
