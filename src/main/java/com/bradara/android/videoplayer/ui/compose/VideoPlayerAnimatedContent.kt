/*
 * Composes one frame of player controls inside an animated visibility block. It reads progress,
 * duration, mute, fullscreen, cast and live values from the shared playerState, wraps the view
 * model and player manager into remembered callback objects, and passes all of these values and
 * callbacks to BottomPart.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class VideoPlayerAnimatedContent(
    private val video: VideoAsset,
    private val playerState: MutableState<VideoPlayerState>,
    private val isFullscreen: Boolean,
    private val isLive: Boolean,
    private val cardType: VideoCardType,
    private val viewModel: VideoPlayerViewModel,
    private val playerManager: VideoPlayerManager,
    private val onVideoClick: (Boolean) -> Unit,
    private val onPlaybackChange: (Boolean) -> Unit,
    private val onCompletion: (Boolean) -> Unit,
    private val counter: MutableIntState
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // This value is kept across recompositions, starts at null, and is shared by the slider
        // callback and the pending seek action.
        val isSeeking = remember { mutableStateOf<Float?>(null) }
        val title = video.title.orEmpty()
        // Reading playerState.value here subscribes this composable to the state, so any change to
        // it causes a recomposition with fresh values.
        val currentProgress = playerState.value.currentProgress
        val duration = playerState.value.duration
        val isMuted = playerState.value.isMuted
        val isFullScreen = playerState.value.isFullScreen
        // The cast icon needs both the constructor's isFullscreen flag and the state's
        // displayCastIcon; the state's own isFullScreen value is read separately above.
        val shouldShowCastIcon = isFullscreen && playerState.value.displayCastIcon
        // This local shadows the isLive property, so the call below passes this.isLive for the
        // constructor value and isLive for the state value.
        val isLive = playerState.value.isLive
        val asset = video.format()
        // Each remember rebuilds its object only when one of its listed keys changes, so the
        // callbacks keep their identity across ordinary recompositions.
        val sliderSeekCallback = remember(viewModel) {
            SliderSeekCallback(viewModel, isSeeking)
        }
        val seekAction = remember(playerState, playerManager) {
            PendingSeekAction(playerState, playerManager, isSeeking)
        }
        val resetAction = remember(playerState, viewModel, playerManager) {
            ResetPlayerAction(playerState, viewModel, playerManager)
        }
        val controlAction = remember(
            video,
            viewModel,
            playerState,
            onVideoClick,
            onPlaybackChange,
            onCompletion,
            cardType
        ) {
            PlayerControlsAction(
                viewModel = viewModel,
                video = video,
                counter,
                playerState,
                onVideoClick,
                onPlaybackChange,
                onCompletion,
                cardType = cardType
            )
        }
        val retryAction = remember(viewModel) { RetryAction(viewModel) }

        BottomPart(
            title,
            currentProgress,
            duration,
            isMuted,
            isFullScreen,
            shouldShowCastIcon,
            this.isLive,
            isLive,
            cardType,
            asset,
            sliderSeekCallback,
            seekAction,
            resetAction,
            controlAction,
            retryAction
        )
    }
}
