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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.Util
import coil.compose.AsyncImage
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.noRippleClickable
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.videoplayer.RenderListener
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.connectivity.ConnectionState
import java.util.Formatter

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
    val state = model.state.collectAsStateWithLifecycle()
    val asset = state.value.videoAsset
    val type = state.value.videoCardType
    val isLiveStream = state.value.isLiveStream
    val reloadEvents = model.reloadEvents.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val isInitialLoad = remember { mutableStateOf(true) }
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Runs on every recomposition, but produceState takes it only as the starting value, before
    // the callback reports anything.
    val isNetworkAvailable = connectivityManager.allNetworks.any { network ->
        connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    val connectionState: ConnectionState = if (isNetworkAvailable) ConnectionState.Available else ConnectionState.Unavailable

    // Follows connectivity changes for as long as this composable is shown
    val connection by produceState(initialValue = connectionState, key1 = context) {
        val networkManager = context.getSystemService(ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                value = ConnectionState.Available
            }

            override fun onLost(network: Network) {
                value = ConnectionState.Unavailable
            }
        }
        networkManager.registerDefaultNetworkCallback(callback)
        // Unregisters when this leaves composition or context changes; without it the callback
        // keeps writing to a dead state.
        awaitDispose { networkManager.unregisterNetworkCallback(callback) }
    }

    // The first run only clears isInitialLoad. The model hears about connectivity changes after
    // the first value, not about the starting state.
    LaunchedEffect(connection) {
        if (isInitialLoad.value) {
            isInitialLoad.value = false
        } else {
            model.onConnectionChanged(connection, state.value)
        }
    }

    // Also runs on first composition, so callbacks get the starting video state.
    LaunchedEffect(state.value.videoState) {
        callbacks?.onVideoStateChanged(state.value.videoState)
    }

    // Keyed on Unit, so a later isLive value is never sent to the manager.
    LaunchedEffect(Unit) {
        manager.setLiveStream(isLive)
    }

    // prepare gets the asset, type and showControls of the composition in which the effect starts.
    LaunchedEffect(reloadEvents) {
        model.prepare(asset, type, showControls)
    }

    LaunchedEffect(state.value.isMuted) {
        callbacks?.onMuteChanged(state.value.isMuted)
    }

    // Re-runs only when a recomposition reads a different manager.isMuted(). It passes the isMuted
    // parameter, not the manager's value.
    LaunchedEffect(manager.isMuted()) {
        model.updateMuted(isMuted, manager)
    }

    // Initial scaling mode, picked once from the asset format and the card type
    val resizeMode = remember {
        mutableIntStateOf(
            when (asset.format) {
                VideoFormat.Portrait -> when (type) {
                    VideoCardType.MATCH_DETAILS_HEADER, VideoCardType.DRAW_DETAILS_HEADER -> 3
                    else -> 4
                }
                // Each inner when is an expression that lists every VideoCardType with no else
                // branch, so adding a card type will not compile until each branch gives it a
                // mode.
                VideoFormat.Wide -> if (!isMuted) {
                    when (type) {
                        VideoCardType.MATCH_DETAILS_HEADER, VideoCardType.DRAW_DETAILS_HEADER,
                        VideoCardType.PLAYLIST, VideoCardType.MINIPLAYER -> 3
                        VideoCardType.POLLS, VideoCardType.HEADER_WITH_VIDEO_CONTENT,
                        VideoCardType.HOMEFEED_CARD -> 0
                        VideoCardType.HERO -> 4
                    }
                } else {
                    when (type) {
                        VideoCardType.MATCH_DETAILS_HEADER, VideoCardType.PLAYLIST,
                        VideoCardType.HEADER_WITH_VIDEO_CONTENT -> 0
                        else -> 3
                    }
                }
                VideoFormat.Square -> if (!isMuted) {
                    when (type) {
                        VideoCardType.MATCH_DETAILS_HEADER, VideoCardType.DRAW_DETAILS_HEADER,
                        VideoCardType.PLAYLIST, VideoCardType.MINIPLAYER, VideoCardType.POLLS -> 3
                        VideoCardType.HEADER_WITH_VIDEO_CONTENT, VideoCardType.HERO -> 4
                        VideoCardType.HOMEFEED_CARD -> 0
                    }
                } else {
                    3
                }
            }
        )
    }

    // Effects run in composition order, so the render listener is set before attach below.
    // onDispose passes the state as it is at disposal.
    DisposableEffect(Unit) {
        manager.setRenderListener(listener)
        onDispose { model.onDispose(manager, state.value) }
    }

    DisposableEffect(Unit) {
        model.attach(
            context,
            asset,
            type,
            manager,
            isLiveStream,
            allowAutoPlay && connection == ConnectionState.Available && !state.value.playState.isStopped()
        )
        // Marks the next connection value as a first load again.
        onDispose { isInitialLoad.value = true }
    }

    // asset, type, isLiveStream and showTitle are fixed when the observer is created. state and
    // connection are read when each event arrives, so those are current.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME ->
                    model.onResume(manager, asset, type, state.value, connection, isLiveStream, showTitle)
                Lifecycle.Event.ON_PAUSE -> model.onPause(manager, onQualityChange)
                Lifecycle.Event.ON_STOP -> model.onStop(manager)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(showTitle) {
        model.onTitleVisibilityChanged(showTitle, type, manager, state.value)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.9f)
                .background(if (type == VideoCardType.MINIPLAYER) Color.Transparent else UefaTheme.colors.elevation.background)
        )
        // Taps are ignored while stopped, hidden, in the miniplayer, or on a missing or slow
        // connection.
        val clickModifier = if (
            !state.value.playState.isStopped() && isVisible && type != VideoCardType.MINIPLAYER &&
            state.value.videoState !is VideoState.NoInternetConnection &&
            state.value.videoState !is VideoState.SlowInternetConnection
        ) {
            Modifier.noRippleClickable { model.onPlayerClick(manager) }
        } else {
            Modifier
        }
        ConstraintLayout(
            modifier = modifier
                .align(Alignment.Center)
                .background(if (type == VideoCardType.MINIPLAYER) Color.Transparent else UefaTheme.colors.elevation.background)
                .then(clickModifier)
        ) {
            val playerRef = createRef()
            VideoPlayer(
                modifier = Modifier.constrainAs(playerRef) { centerTo(parent) },
                aspectRatio = aspectRatio,
                manager = manager,
                model = model,
                state = state.value,
                asset = asset,
                index = resizeMode.intValue,
                isMuted = isMuted,
                isFullscreen = isFullscreen,
                type = type,
                showControls = showControls,
                autoPlay = autoPlay && allowAutoPlay,
                isLive = isLiveStream,
                callbacks = callbacks,
                onPlay = { isInitialLoad.value = false },
                onSeek = onSeek,
                onPause = { onPlayerAction(resizeMode.intValue) },
                onClose = { model.onClose(manager) },
                onRetry = { onErrorRetry(asset) },
                onDismiss = { model.onDismiss(showTitle, showBadge) },
                onStop = { model.onStop(manager) }
            )
        }
    }

}

@Composable
private fun VideoPlayer(
    modifier: Modifier,
    aspectRatio: Float?,
    manager: VideoPlayerManager,
    model: VideoPlayerViewModel,
    state: VideoPlayerState,
    asset: VideoAsset,
    index: Int,
    isMuted: Boolean,
    isFullscreen: Boolean,
    type: VideoCardType,
    showControls: Boolean,
    autoPlay: Boolean,
    isLive: Boolean,
    callbacks: VideoPlayerCallbacks?,
    onPlay: () -> Unit,
    onSeek: (Long) -> Unit,
    onPause: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onStop: () -> Unit
) {
    val playState = state.playState
    val videoState = state.videoState

    // Runs only when playState changes. Every other argument is the value from the composition in
    // which that change was seen.
    LaunchedEffect(playState) {
        model.onPlayStateChanged(
            state = state,
            asset = asset,
            type = type,
            manager = manager,
            isMuted = isMuted,
            showControls = showControls,
            autoPlay = autoPlay,
            isLive = isLive,
            callbacks = callbacks,
            onPlay = onPlay,
            onPause = onPause,
            onClose = onClose,
            onRetry = onRetry,
            onDismiss = onDismiss,
            onStop = onStop
        )
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // These two card types keep the player shown even when stopped or idle.
        val isPlayerVisible = when (type) {
            VideoCardType.DRAW_DETAILS_HEADER, VideoCardType.MINIPLAYER -> true
            else -> !playState.isStopped() && videoState !is VideoState.Idle
        }
        val backgroundColor = UefaTheme.colors.elevation.background
        // Alpha only hides the view, so the player view stays attached while faded out over 400
        // ms.
        val playerAlpha by animateFloatAsState(
            targetValue = if (isPlayerVisible && !state.isFinished()) 1f else 0f,
            animationSpec = tween(durationMillis = 400, easing = EasyInEasyOut)
        )
        val gestureModifier = when (type) {
            // Horizontal drag seeks only in a fullscreen playlist that is not stopped. dragAmount
            // is cut toward zero, so a 0.7 px move seeks by 0.
            VideoCardType.PLAYLIST -> if (!playState.isStopped() && isFullscreen) {
                Modifier.pointerInput(Unit) {
                    // pointerInput(Unit) keeps the onSeek captured when the gesture first started.
                    detectHorizontalDragGestures { change, dragAmount ->
                        change.consume()
                        onSeek(dragAmount.toLong())
                    }
                }
            } else {
                Modifier
            }
            VideoCardType.MATCH_DETAILS_HEADER, VideoCardType.DRAW_DETAILS_HEADER, VideoCardType.MINIPLAYER,
            VideoCardType.POLLS, VideoCardType.HEADER_WITH_VIDEO_CONTENT, VideoCardType.HOMEFEED_CARD,
            VideoCardType.HERO -> Modifier
        }
        // factory runs once per view, so asset and the initial index only apply at creation.
        // update re-applies state, colour and index on each recomposition.
        AndroidView(
            factory = { context -> manager.createPlayerView(context, asset, backgroundColor.toArgb(), index) },
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .graphicsLayer(alpha = playerAlpha)
                .then(gestureModifier),
            update = { view -> manager.updatePlayerView(view, state, backgroundColor.toArgb(), index) }
        )
    }

    when (type) {
        VideoCardType.MATCH_DETAILS_HEADER, VideoCardType.DRAW_DETAILS_HEADER,
        VideoCardType.PLAYLIST, VideoCardType.MINIPLAYER -> {
            // Portrait headers fill the width. Other non-portrait assets fit until expanded, and
            // everything else stretches to bounds.
            val contentScale = when {
                asset.format == VideoFormat.Portrait &&
                    (type == VideoCardType.MATCH_DETAILS_HEADER || type == VideoCardType.DRAW_DETAILS_HEADER) ->
                    ContentScale.FillWidth
                asset.format != VideoFormat.Portrait && !state.isExpanded -> ContentScale.Fit
                else -> ContentScale.FillBounds
            }
            // Because && binds tighter than ||, the thumbnail shows when idle, finished or
            // stopped, or on a missing or slow connection if the video never started from 0 or is
            // not live. A live stream that has already played keeps its frozen frame instead of
            // the thumbnail.
            AnimatedVisibility(
                visible = videoState is VideoState.Idle || state.isFinished() ||
                    (videoState is VideoState.NoInternetConnection || videoState is VideoState.SlowInternetConnection) &&
                    (!state.hasStarted && state.currentPosition == 0L || !isLive) ||
                    playState.isStopped(),
                enter = fadeIn(tween(durationMillis = 400, easing = EasyInEasyOut)),
                exit = fadeOut(tween(durationMillis = 400, easing = EasyInEasyOut))
            ) {
                AsyncImage(
                    model = asset.thumbnailUrl,
                    contentDescription = null,
                    contentScale = contentScale,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (aspectRatio != null) Modifier.aspectRatio(aspectRatio) else Modifier)
                )
            }
        }
        // These card types show no thumbnail overlay.
        VideoCardType.POLLS, VideoCardType.HEADER_WITH_VIDEO_CONTENT,
        VideoCardType.HOMEFEED_CARD, VideoCardType.HERO -> Unit
    }

}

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
    onNavigate: () -> Unit
) {
    // The locale is read only when sliderMax changes, so a locale switch shows on the next value
    // change.
    val durationText = remember(sliderMax) {
        val builder = StringBuilder()
        // Formats milliseconds through Media3: 65_000 gives "01:05" and 3_725_000 gives "1:02:05".
        // The Formatter must write into the same builder that is returned.
        Util.getStringForTime(builder, Formatter(builder, LanguageHelper.getLocale()), sliderMax)
    }
    val positionText = remember(sliderValue) {
        val builder = StringBuilder()
        Util.getStringForTime(builder, Formatter(builder, LanguageHelper.getLocale()), sliderValue)
    }

    // Only non-portrait live video gets the wider side padding and a bottom margin.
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
        val (titleRef, sliderRef, timeRef) = createRefs()
        // The title is left out when hidden or null.
        if (!isHidden && title != null) {
            ThemedText(
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                text = title
            )
        }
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
        ThemedText(
            modifier = Modifier.constrainAs(timeRef) {
                top.linkTo(sliderRef.bottom)
                end.linkTo(parent.end)
            },
            text = "$positionText / $durationText"
        )
    }
}

@Composable
private fun ThemedText(
    modifier: Modifier,
    text: String
) {
    AutoDownscaleText(
        modifier = modifier,
        text = text,
        maxLines = 3,
        style = UefaTheme.typography.xs_130_System,
        minLines = 1,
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
    Row(
        modifier = if (format != VideoFormat.Portrait && !isLive) Modifier.fillMaxWidth() else Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back and next appear only for non-live video without additional content. The 56 dp
        // spacers keep the centre button centred.
        if (!isLive && !showAdditional) {
            IconButton(
                onClick = { onPlayPause() },
                modifier = Modifier.size(40.dp).clip(CircleShape).background(UefaTheme.colors.elevation.elevation03.copy(alpha = 0.3f))
            ) {
            }
            Spacer(modifier = Modifier.width(56.dp))
        }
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
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(UefaTheme.colors.elevation.elevation03.copy(alpha = 0.3f))
            .applyModifierIf(!isPlaying) { clickable(onClick = onClick) }
    ) {
        // The icon follows isVisible: pause when true, play otherwise.
        val painter = if (isVisible) painterResource(R.drawable.pause_control) else painterResource(R.drawable.play_control)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).wrapContentSize()
        )
    }
}
