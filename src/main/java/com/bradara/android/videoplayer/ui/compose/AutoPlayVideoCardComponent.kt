/*
 * Shows an auto-playing video card in which a muted player and a thumbnail share one aspect-ratio
 * box and cross-fade according to shouldPlay and the card's view state. shouldPlay drives play and
 * pause through both the card view model and the player view model, except while the shared
 * manager is fullscreen. Player status events reach the card through a status callback that stays
 * registered while the card is composed. A lifecycle observer pauses this asset when the host
 * pauses. The title and controls flags are copied back to the caller through the two MutableState
 * parameters.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.android.videoplayer.viewmodel.AutoPlayVideoCardViewModel
import com.bradara.android.videoplayer.viewmodel.rememberVideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

/**
 * The default view model is keyed by resolved URL, asset id and the optional key, so two cards for
 * the same asset share an instance unless they pass different keys.
 */
@Composable
fun AutoPlayVideoCardComponent(
    modifier: Modifier = Modifier,
    key: String? = null,
    videoAsset: VideoAsset,
    viewModel: AutoPlayVideoCardViewModel = hiltViewModel(
        key = "${videoAsset.resolveUrl()}${videoAsset.id}${key ?: ""}",
    ),
    shouldPlay: Boolean?,
    videoCardType: VideoCardType = VideoCardType.HOMEFEED_CARD,
    isVisibleState: MutableState<Boolean> = mutableStateOf(false),
    showControlsState: MutableState<Boolean> = mutableStateOf(false)
) {
    val videoPlayerManager = viewModel.videoPlayerManager
    val lifecycleOwner = LocalLifecycleOwner.current
    val videoPlayerViewModel = rememberVideoPlayerViewModel(
        videoPlayerArgs = VideoPlayerArgs(videoCardType, videoAsset, false, false),
        key = key,
    )

    // This effect re-runs only when shouldPlay changes. A null value and any change made while
    // fullscreen leave playback untouched.
    LaunchedEffect(shouldPlay) {
        if (!videoPlayerManager.isFullscreen) {
            when (shouldPlay) {
                true -> {
                    viewModel.updatePlayingViewState(isPlaying = true)
                    videoPlayerViewModel.updatePlayState(VideoPlayState.PLAYING, true)
                }

                false -> {
                    viewModel.updatePlayingViewState(isPlaying = false)
                    videoPlayerViewModel.updatePlayState(VideoPlayState.PAUSED, true)
                }

                null -> {
                    // Ignored
                }
            }
        }
    }

    // This runs once, on first composition, and seeds the view model's displayTitle from whatever
    // the caller's state already holds.
    LaunchedEffect(Unit) {
        viewModel.updateDisplayTitle(displayTitle = isVisibleState.value)
    }

    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    val isVisible = viewState.value.displayTitle
    // Keying on the collected flag makes isVisibleState follow every change the view model makes
    // to displayTitle.
    LaunchedEffect(isVisible) {
        isVisibleState.value = viewState.value.displayTitle
    }

    val showControls = viewState.value.shouldShowControls
    // This mirrors shouldShowControls to the caller in the same way.
    LaunchedEffect(showControls) {
        showControlsState.value = viewState.value.shouldShowControls
    }

    val aspectRatio = when (videoAsset.format) {
        VideoFormat.Wide -> AspectRatio.WIDE_SCREEN
        VideoFormat.Square -> AspectRatio.SQUARE
        VideoFormat.Portrait -> AspectRatio.PORTRAIT
    }

    // Portrait videos fill the width and may be cropped vertically, while wide and square videos
    // fit whole inside the box.
    val contentScale = when (videoAsset.format) {
        VideoFormat.Wide, VideoFormat.Square -> ContentScale.Fit
        VideoFormat.Portrait -> ContentScale.FillWidth
    }

    // Cleared when the status callback below is disposed
    var videoPlayerCallbacks: VideoPlayerCallbacks? = remember {
        // Reset and stop events show controls only when the manager's current asset is this card's
        // asset, so events for other assets are ignored.
        object : VideoPlayerCallbacks {
            override fun onVideoReset() {
                if (videoPlayerManager.isCurrentAsset(videoAsset)) {
                    viewModel.showControls()
                }
            }

            override fun onStopped() {
                if (videoPlayerManager.isCurrentAsset(videoAsset)) {
                    viewModel.showControls()
                }
            }
        }
    }

    // The status callback holds viewState, so it reads the latest collected state when events
    // arrive. onDispose removes the same instance that was added.
    DisposableEffect(Unit) {
        val callback = AutoPlayVideoCardStatusCallback(
            playerManager = videoPlayerManager,
            videoAsset = videoAsset,
            viewModel = viewModel,
            viewState = viewState,
        )
        videoPlayerManager.addStatusCallback(callback)
        onDispose {
            videoPlayerManager.removeStatusCallback(callback)
            videoPlayerCallbacks = null
        }
    }

    // Keying on lifecycleOwner swaps the observer when the owner changes. Only ON_PAUSE acts, and
    // no event here restarts playback on resume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> videoPlayerManager.pause(videoAsset.resolveUrl(), false)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Both fades take 400 ms and use the same easing.
    val fadeInDuration = 400

    val enter = fadeIn(animationSpec = tween(fadeInDuration, easing = easing))

    val fadeOutDuration = 400

    val exit = fadeOut(animationSpec = tween(fadeOutDuration, easing = easing))

    Box(
        modifier = modifier
            .fillMaxSize()
            .aspectRatioOf(aspectRatio),
        contentAlignment = Alignment.Center
    ) {
        // The player shows only when the manager is not fullscreen, shouldPlay is exactly true and
        // the video has not ended. A null shouldPlay hides it.
        AnimatedVisibility(
            visible = !videoPlayerManager.isFullscreen && shouldPlay == true && !viewState.value.isVideoEnded,
            enter = enter,
            exit = exit
        ) {
            // The card plays muted, without controls or title, while shouldPlay is true.
            VideoPlayerComponent(
                model = videoPlayerViewModel,
                manager = videoPlayerManager,
                isMuted = true,
                showControls = false,
                showTitle = false,
                showBadge = false,
                autoPlay = shouldPlay == true,
                callbacks = videoPlayerCallbacks,
            )
        }

        // The thumbnail is drawn after the player, so it covers the player whenever
        // displayThumbnailImage is set. With shouldPlay null and that flag off, neither the player
        // nor the thumbnail is visible.
        AnimatedVisibility(
            visible = shouldPlay == false || viewState.value.displayThumbnailImage,
            enter = enter,
            exit = exit,
            content = videoImageContent(videoAsset, contentScale, dimmed = false),
        )
    }
}
