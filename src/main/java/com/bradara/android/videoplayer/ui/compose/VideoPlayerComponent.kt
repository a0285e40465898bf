/*
 * Draws a video player in Compose and keeps it in step with a shared VideoPlayerManager.
 * VideoPlayerComponent mirrors the view model's player state into compose state, then runs keyed
 * effects that push play state, mute, repeat mode and card type to the manager. It also registers
 * status, frame and lifecycle listeners, each removed again when its keys change. Connectivity
 * comes from a produceState, and every change reruns the state sync. The layout stacks the player
 * view under the thumbnail, then an error or slow-connection screen, then the controls, whose
 * full-screen toggle updates both the model and the manager and records the change.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.Util
import coil.compose.AsyncImage
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.videoplayer.RenderListener
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.utils.VideoTrackerHelper
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.connectivity.ConnectionState
import java.util.Formatter

/**
 * The video player of a card, a header, the playlist or the mini player: the player view of the
 * shared [manager], the thumbnail until the video shows, the error and slow-connection screens and,
 * with [showControls], the playback controls. The state lives in [model]; the effects below hand
 * its play state to the manager and the manager's callbacks back to the model.
 */
@Composable
fun VideoPlayerComponent(
    modifier: Modifier = Modifier,
    aspectRatio: Float? = null,
    model: VideoPlayerViewModel,
    manager: VideoPlayerManager,
    isMuted: Boolean = false,
    isFullscreen: Boolean = false,
    showControls: Boolean,
    showTitle: Boolean,
    showBadge: Boolean = true,
    autoPlay: Boolean = false,
    isVisible: Boolean = true,
    allowAutoPlay: Boolean = isVisible,
    isLive: Boolean = true,
    callbacks: VideoPlayerCallbacks?,
    listener: RenderListener? = null,
    onSeek: (Long) -> Unit = {},
    onQualityChange: (Int) -> Unit = {},
    onPlayerAction: (Int) -> Unit = {},
    onErrorRetry: (VideoAsset) -> Unit = {}
) {
    // Used by the connectivity producer and by the status callback, which both need a platform
    // Context.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The model's state, mirrored into a compose state that the effects read when they run.
    val playerState = remember(model) { mutableStateOf(model.playerState.value) }
    // Keyed on the model, so a new model restarts collection; remember(model) seeds the value
    // first, so the first frame does not wait for the collector.
    LaunchedEffect(model) {
        model.playerState.collect { playerState.value = it }
    }
    // Reading the value here recomposes the component on every emitted state; the effect keys
    // below are taken from this snapshot.
    val state = playerState.value
    val asset = state.videoAsset
    val cardType = state.videoCardType
    // Holds the latest connection for callbacks built once, such as the status callback and
    // lifecycle observer, so they read the current value through the state rather than a captured
    // copy.
    val connectionState = remember { mutableStateOf<ConnectionState>(ConnectionState.Available) }
    // Starts as Available and restarts its producer when the context changes.
    val connection by produceState<ConnectionState>(ConnectionState.Available, context, ConnectionStateProducer(context))
    // Whether the player has shown a frame of this asset (ready); the thumbnail covers it until then.
    val isPlayerShown = remember { mutableStateOf(false) }
    // Only the state sync effect reads or writes this flag.
    val isPlaying = remember { mutableStateOf(false) }

    // Writes the new connection before running the sync, so the sync and the long-lived callbacks
    // see the same value.
    LaunchedEffect(connection) {
        connectionState.value = connection
        PlayerStateSyncEffect(playerState, model, isPlaying, connectionState).invoke(this)
    }
    // Keyed on Unit, so it runs once for this composition, with the asset, card type and auto-play
    // flag of the first composition.
    LaunchedEffect(Unit) {
        CastingSessionEffect(asset, cardType, model, autoPlay && allowAutoPlay).invoke(this)
    }
    // Reruns whenever autoPlay flips, so the manager's repeat mode follows it.
    LaunchedEffect(autoPlay) {
        RepeatModeEffect(model, autoPlay, manager)()
    }
    // Reruns on each card type change, using the isVisible value of that moment.
    LaunchedEffect(cardType) {
        CardTypeEffect(isVisible, cardType, manager, playerState)()
    }
    // Hands every mute change to the manager.
    LaunchedEffect(isMuted) {
        MutedSyncEffect(manager, isMuted).invoke(this)
    }
    // Reruns each time the controls flag flips, letting the callbacks hear about it.
    LaunchedEffect(state.shouldShowControls) {
        ControlsVisibilityEffect(playerState, callbacks).invoke(this)
    }
    // Reruns on each video state change, reporting it to the callbacks.
    LaunchedEffect(state.videoState) {
        VideoStateCallbackEffect(playerState, callbacks).invoke(this)
    }
    // Hands each new play state to the manager (play, pause, stop, cast).
    LaunchedEffect(state.playingState) {
        // Reads the current value when the effect starts rather than the captured snapshot, so it
        // sees any newer state. The action counts as a user action when resuming, when auto-play
        // is both wanted and allowed, or when play is forced.
        val current = playerState.value
        videoPlayerEffect(
            playerState = current,
            viewModel = model,
            isUserAction = current.shouldResume || (current.shouldAutoPlay && allowAutoPlay) || current.forcePlayVideo,
            asset = asset,
            cardType = cardType,
            onDrawCardShown = { model.showLoading() },
            playerManager = manager,
            autoPlay = autoPlay && allowAutoPlay,
            resumeOnError = true,
            onRetry = { model.updateVideoState(VideoState.InPlayState(isFullscreen), false) },
            onFallback = { manager.playAsset(asset, cardType, false, autoPlay && allowAutoPlay, isMuted) },
            onError = { model.updateVideoState(VideoState.GenericError, false) },
            isMuted = isMuted,
            callbacks = callbacks,
            onNoAsset = { model.updateVideoState(VideoState.GenericError, false) },
            onStopped = { isPlayerShown.value = false },
        )
    }
    // Keyed on manager and asset: a new asset disposes the old callback, which the disposable
    // removes, before a new one is added with keepPlaying set from autoPlay.
    DisposableEffect(manager, asset) {
        val statusCallback = VideoStatusCallback(
            context, isPlayerShown, playerState, connectionState, asset, cardType, manager, model,
            keepPlaying = autoPlay, isFullscreen = isFullscreen,
        )
        manager.addStatusCallback(statusCallback)
        // DisposableEffect must end with its dispose result; this object runs when the effect
        // leaves composition or its keys change.
        StatusCallbackDisposable(manager, statusCallback)
    }
    DisposableEffect(manager) {
        // The frame listener is stored on the manager and added to the ExoPlayer. When
        // getExoPlayer returns null, only the manager field is set.
        val frameListener = RenderedFrameListener(playerState, model, manager, listener)
        manager.playerListener = frameListener
        manager.getExoPlayer()?.addListener(frameListener)
        PlayerListenerDisposable(manager)
    }
    // Rebuilt per lifecycle owner. The quality callback maps isPortrait == true to 1 and false or
    // null to 0.
    DisposableEffect(lifecycleOwner) {
        val observer = VideoPlayerLifecycleObserver(
            cardType, autoPlay, model, isVisible, playerState, manager,
            { isPortrait -> onQualityChange(if (isPortrait == true) 1 else 0) }, asset, connectionState,
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        // The first argument is true for every card type except the mini player.
        LifecycleDisposable(cardType != VideoCardType.MINIPLAYER, playerState, model, lifecycleOwner, observer)
    }

    // The mini player gets a transparent background; all other cards use the theme background.
    Box(
        modifier = modifier
            .background(if (cardType == VideoCardType.MINIPLAYER) Color.Transparent else UefaTheme.colors.elevation.background)
            .then(
                // Taps toggle the controls, except in the mini player and on an error screen.
                if (showControls && isVisible && cardType != VideoCardType.MINIPLAYER &&
                    state.videoState !is VideoState.NoInternetConnection && state.videoState !is VideoState.GenericError
                ) {
                    // Only reached when controls are enabled, the player is visible, the card is
                    // not the mini player and no error screen is up.
                    Modifier.noRippleClickable(model, manager)
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first, so the error screens and controls below sit on top of it.
        VideoPlayer(
            aspectRatio = aspectRatio,
            manager = manager,
            state = state,
            asset = asset,
            isPlayerShown = isPlayerShown.value,
        )
        when (state.videoState) {
            // Both errors cover the player; retry is enabled only for GenericError, so the
            // no-connection screen shows with retry off.
            VideoState.GenericError, VideoState.NoInternetConnection ->
                VideoPlayerErrorComponent(
                    modifier = Modifier.matchParentSize(),
                    retryEnabled = state.videoState == VideoState.GenericError,
                ) {
                    // Resets to Idle, hands the asset to the caller, then sets PLAYING. When the
                    // previous play state was not PLAYING, this last step changes playingState and
                    // restarts the play effect above.
                    model.updateVideoState(VideoState.Idle, true)
                    onErrorRetry(asset)
                    model.updatePlayState(VideoPlayState.PLAYING, true)
                }
            // Compact layout only in the mini player.
            VideoState.SlowInternetConnection ->
                SlowConnectionComponent(
                    modifier = Modifier.matchParentSize(),
                    isCompact = cardType == VideoCardType.MINIPLAYER,
                    isDark = true,
                )
            else -> Unit
        }
        // Controls need the caller's showControls, the model's shouldShowControls and no generic
        // error.
        if (showControls && state.shouldShowControls && state.videoState !is VideoState.GenericError) {
            NavigationButtons(
                isFullscreen = state.playingState.isPlaying(),
                isLive = isLive || state.isLive,
                isMuted = false,
                format = asset.format,
                showAdditional = true,
                onBack = { model.togglePlayback() },
                onPlayPause = { model.togglePlayback() },
                onNext = { onPlayerAction(0) },
            )
            // The title is null when showTitle is false. Dragging the slider seeks the manager
            // directly; only on release does onSeek receive the manager's current position in
            // milliseconds.
            BottomPart(
                title = if (showTitle) asset.title else null,
                sliderValue = state.currentProgress,
                sliderMax = state.duration,
                isFullscreen = isFullscreen || state.isFullScreen,
                isLive = isLive || state.isLive,
                isMuted = state.isMuted,
                showAdditional = showBadge,
                isHidden = !showTitle,
                cardType = cardType,
                format = asset.format,
                onSliderChange = { value -> manager.seekTo(value.toLong()) },
                onSliderFinished = { onSeek(manager.getCurrentPositionMs()) },
                onLiveClick = {},
                onContentClick = {},
                onNavigate = {},
                onFullscreenToggle = { model.toggleFullScreen() },
            )
        }
    }
}

/**
 * The player view bound to the shared player, under the asset's thumbnail until a frame shows.
 */
@Composable
private fun VideoPlayer(
    aspectRatio: Float?,
    manager: VideoPlayerManager,
    state: VideoPlayerState,
    asset: VideoAsset,
    isPlayerShown: Boolean,
) {
    // With a ratio such as 16f / 9f, the box height becomes width × 9 / 16; without one, it fills
    // the parent.
    val ratioModifier = aspectRatio?.let { Modifier.aspectRatio(it) } ?: Modifier.fillMaxSize()
    // Reaches 1 only once a frame has shown and playback is not stopped, over 400 ms. Otherwise
    // the view stays composed at alpha 0 instead of being removed.
    val playerAlpha by animateFloatAsState(
        targetValue = if (isPlayerShown && !state.playingState.isStopped()) 1f else 0f,
        animationSpec = tween(durationMillis = 400, easing = EasyInEasyOut),
    )
    Box(modifier = ratioModifier, contentAlignment = Alignment.Center) {
        // The factory runs once per AndroidView instance. It attaches the shared player to the new
        // view and sets the returned player on it.
        AndroidView(
            factory = { context -> PlayerView(context).also { it.player = manager.attachPlayer(it) } },
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(alpha = playerAlpha),
        )
        // The thumbnail shows when no frame has been shown, when stopped, or when Idle, so Idle
        // keeps it over the player even at full alpha. It fades over the same 400 ms as the
        // player.
        AnimatedVisibility(
            visible = !isPlayerShown || state.playingState.isStopped() || state.videoState is VideoState.Idle,
            enter = fadeIn(tween(durationMillis = 400, easing = EasyInEasyOut)),
            exit = fadeOut(tween(durationMillis = 400, easing = EasyInEasyOut)),
            content = videoImageContent(asset, ContentScale.Crop, dimmed = false),
        )
    }
}

/**
 * Hosts an empty platform View, with the graphics layer clipping it to its bounds.
 */
@Composable
private fun VideoSurface(
    modifier: Modifier
) {
    AndroidView(
        factory = { context ->
            View(context)
        },
        modifier = modifier.graphicsLayer { clip = true }
    )
}

/**
 * Lays out the title, seek slider, time text and full-screen icon in one ConstraintLayout, with
 * times in milliseconds.
 */
@Composable
private fun BottomPart(
    title: String?,
    sliderValue: Long,
    sliderMax: Long,
    isFullscreen: Boolean,
    isLive: Boolean,
    isMuted: Boolean,
    showAdditional: Boolean,
    isHidden: Boolean,
    cardType: VideoCardType,
    format: VideoFormat,
    onSliderChange: (Float) -> Unit,
    onSliderFinished: () -> Unit,
    onLiveClick: () -> Unit,
    onContentClick: () -> Unit,
    onNavigate: () -> Unit,
    onFullscreenToggle: () -> Unit
) {
    // Recomputed only when the duration changes. Media3's Util.getStringForTime gives mm:ss under
    // an hour and h:mm:ss from an hour up: 90_000 ms gives 01:30 and 3_600_000 ms gives 1:00:00.
    val durationText = remember(sliderMax) {
        val builder = StringBuilder()
        Util.getStringForTime(builder, Formatter(builder, LanguageHelper.locale), sliderMax)
    }
    // Recomputed on each progress change; a fresh builder is used for each text.
    val positionText = remember(sliderValue) {
        val builder = StringBuilder()
        Util.getStringForTime(builder, Formatter(builder, LanguageHelper.locale), sliderValue)
    }

    // Non-portrait live video gets extra-large side padding plus bottom spacing; everything else
    // gets medium sides and no bottom padding.
    val smallHorizontalPadding = if (format != VideoFormat.Portrait && isLive) {
        Modifier.padding(
            start = UefaTheme.sizes.spacing.xl,
            top = UefaTheme.sizes.spacing.s,
            end = UefaTheme.sizes.spacing.xl,
            bottom = UefaTheme.sizes.spacing.l
        )
    } else {
        Modifier.padding(
            start = UefaTheme.sizes.spacing.m,
            top = UefaTheme.sizes.spacing.s,
            end = UefaTheme.sizes.spacing.m
        )
    }

    ConstraintLayout(modifier = Modifier.fillMaxWidth().then(smallHorizontalPadding)) {
        val (titleRef, sliderRef, timeRef, fullscreenRef) = createRefs()
        // The title is drawn only when it is not hidden and not null.
        if (!isHidden && title != null) {
            ThemedText(
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                text = title
            )
        }
        // The range runs from 0 to the duration in milliseconds, and the float given to
        // onSliderChange is that position, e.g. 45000f for 45 s.
        Slider(
            value = sliderValue.toFloat(),
            onValueChange = onSliderChange,
            onValueChangeFinished = onSliderFinished,
            valueRange = 0f..sliderMax.toFloat(),
            modifier = Modifier.constrainAs(sliderRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        // Sits under the slider at the end, reading for example 00:45 / 01:30.
        ThemedText(
            modifier = Modifier.constrainAs(timeRef) {
                top.linkTo(sliderRef.bottom)
                end.linkTo(parent.end)
            },
            text = "$positionText / $durationText"
        )
        // Centered vertically on the slider and pinned to the end. It shows the exit icon while in
        // full screen.
        Icon(
            painter = painterResource(if (isFullscreen) R.drawable.fullscreen_exit_control else R.drawable.fullscreen_control),
            contentDescription = "fullscreen",
            modifier = Modifier
                .clickable { onFullscreenToggle() }
                .constrainAs(fullscreenRef) {
                    linkTo(sliderRef.top, sliderRef.bottom)
                    end.linkTo(parent.end)
                },
            tint = UefaTheme.colors.neutral.textInverse
        )
    }
}

/**
 * Enters or leaves full screen, with the controls shown until they hide again, and tracks the
 * change (video_fullscreen_on or off) when the asset asks for it and no ad plays.
 */
private fun VideoPlayerViewModel.toggleFullScreen() {
    // Read once, so copy keeps every other field of the same state.
    val current = mutablePlayerState.value
    val isFullScreen = !current.isFullScreen
    // Forces the controls visible; scheduleHideControls at the end hides them later.
    mutablePlayerState.value = current.copy(isFullScreen = isFullScreen, shouldShowControls = true)
    // Keeps the manager's flag in step with the model.
    playerManager.isFullscreen = isFullScreen
    val asset = playerManager.currentAsset
    val event = if (isFullScreen) VideoAsset.TrackingEvents.FULL_SCREEN_ON else VideoAsset.TrackingEvents.FULL_SCREEN_OFF
    // Tracks only with a current asset, no ad playing, and the tracking event listed for that
    // asset.
    if (asset != null && !current.isAdPlaying && VideoTrackerHelper.hasTrackingEvent(asset, event)) {
        // Sends a duration of 0 when there is no ExoVideoPlayer and an empty screen name when none
        // is set. Nothing is sent when the tracker helper is null.
        playerManager.videoTrackerHelper?.trackEvent(
            if (isFullScreen) "video_fullscreen_on" else "video_fullscreen_off",
            playerManager.screenName.orEmpty(),
            asset,
            playerManager.exoVideoPlayer?.duration ?: 0L,
            "",
            false,
            isFullScreen,
            playerManager.isLive()
        )
    }
    // Called after the state is written, so the hide timer starts from the newly shown controls.
    scheduleHideControls()
}

@Composable
private fun ThemedText(
    modifier: Modifier,
    text: String
) {
    // Allows up to three lines, shrinking the text to fit.
    AutoDownscaleText(
        modifier = modifier,
        text = text,
        maxLines = 3,
        style = UefaTheme.typography.xs_130_System,
        color = UefaTheme.colors.neutral.text01
    )
}

@Composable
private fun NavigationButtons(
    isFullscreen: Boolean,
    isLive: Boolean,
    isMuted: Boolean,
    format: VideoFormat,
    showAdditional: Boolean,
    onBack: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit
) {
    // Centered row: fills the width for non-portrait, non-live video, otherwise the whole box.
    Row(
        modifier = if (format != VideoFormat.Portrait && !isLive) Modifier.fillMaxWidth() else Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The side buttons, each 40 dp with a 56 dp gap to the centre, appear only when the video
        // is not live and showAdditional is false.
        if (!isLive && !showAdditional) {
            IconButton(
                onClick = { onPlayPause() },
                modifier = Modifier.size(40.dp).clip(CircleShape).background(UefaTheme.colors.elevation.elevation03.copy(alpha = 0.3f))
            ) {
            }
            Spacer(modifier = Modifier.width(56.dp))
        }
        // The central button shows the pause icon when its isVisible argument is true.
        PlayPauseButton(
            isPlaying = isMuted,
            isVisible = isFullscreen,
            onClick = onBack
        )
        if (!isLive && !showAdditional) {
            Spacer(modifier = Modifier.width(56.dp))
            IconButton(
                onClick = { onNext() },
                modifier = Modifier.size(40.dp).clip(CircleShape).background(UefaTheme.colors.elevation.elevation03.copy(alpha = 0.3f))
            ) {
            }
        }
    }
}

@Composable
private fun PlayPauseButton(
    isPlaying: Boolean,
    isVisible: Boolean,
    onClick: () -> Unit
) {
    // A 56 dp translucent circle that takes clicks only while isPlaying is false.
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(UefaTheme.colors.elevation.elevation03.copy(alpha = 0.3f))
            .applyModifierIf(!isPlaying) { clickable(onClick = onClick) }
    ) {
        // The pause icon when isVisible is true, the play icon otherwise.
        val painter = if (isVisible) painterResource(R.drawable.pause_control) else painterResource(R.drawable.play_control)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).wrapContentSize()
        )
    }
}
