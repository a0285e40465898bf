/*
 * Builds the mini player screen. It collects the mini player view model state, creates a video
 * player view model for the chosen asset, and turns one-shot flags in that state (pause, start,
 * stop) into play-state changes. A lifetime effect registers a status callback on the shared
 * playback manager and pauses playback when the screen goes away. A cast effect starts remote
 * sync, and the layout is handed to MiniPlayerContent inside a full-size constrained box. Small
 * composables for the cast label, the live badge and the close button follow.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.android.videoplayer.chromecast.getCurrentCastSession
import com.bradara.android.videoplayer.chromecast.isCastConnecting
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel
import com.bradara.android.videoplayer.viewmodel.rememberVideoPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A draggable and interactive mini video player.
 *
 * Plays the asset held by the mini player state, or [currentVideo] when the state holds none.
 */
@Composable
internal fun MiniPlayerComponent(
    currentVideo: VideoAsset,
    model: MiniPlayerViewModel,
    callbacks: MiniPlayerCallbacks?,
    bottomInset: Dp,
    audioShowVisiblityState: State<Boolean>,
) {
    // Collection follows the lifecycle, so updates stop while the lifecycle is below started and
    // the last value is kept.
    val miniPlayerState = model.state.collectAsStateWithLifecycle()
    val videoAsset = miniPlayerState.value.videoAsset ?: currentVideo
    val playbackManager = model.videoPlayerManager
    // The card type marks this player as the mini player; the asset is the one picked above,
    // falling back to currentVideo.
    val videoPlayerViewModel =
        rememberVideoPlayerViewModel(
            VideoPlayerArgs(
                VideoCardType.MINIPLAYER,
                videoAsset,
                false,
                false,
            ),
        )
    val castSession =
        getCurrentCastSession(LocalContext.current)
    // remember render listener
    val renderListener = remember {
        // remember has no keys, so this is built once and keeps the model and manager seen on the
        // first composition even if the parameters change later.
        MiniPlayerRenderListener(model, playbackManager)
    }

    // remember video callbacks
    val videoPlayerCallbacks = remember {
        // Also built once, so a later change to callbacks does not reach this wrapper.
        MiniPlayerVideoCallbacks(callbacks)
    }
    // Keyed on Unit, so registration happens once when the component enters composition, and the
    // returned disposable runs once when it leaves.
    DisposableEffect(Unit) {
        // Registers the status callback; on dispose playback is paused and the callback removed
        val statusCallback = MiniPlayerStatusCallback(callbacks)
        playbackManager.addStatusCallback(statusCallback)
        MiniPlayerDisposable(videoPlayerViewModel, playbackManager, statusCallback)
    }
    // Relaunched whenever the cast session id changes, including to or from null. The sync job is
    // started only while a connection is in progress, and starting a job that has already started
    // does nothing.
    LaunchedEffect(castSession?.sessionId) {
        if (isCastConnecting(model.context)) {
            model.remoteDeviceSyncJob.start()
        }
    }

    // Each flag works as a one-shot request. The effect reruns when the flag flips, acts only on
    // true, then writes false back so a later true counts as a new change. The rerun caused by
    // that reset finds false and does nothing.
    LaunchedEffect(miniPlayerState.value.shouldPause) {
        if (miniPlayerState.value.shouldPause) {
            videoPlayerViewModel.updatePlayState(VideoPlayState.PAUSED, true)
            model.mutableState.value = model.mutableState.value.copy(shouldPause = false)
        }
    }

    // Same one-shot pattern as the pause flag, but it requests playing.
    LaunchedEffect(miniPlayerState.value.shouldStartPlayback) {
        if (miniPlayerState.value.shouldStartPlayback) {
            videoPlayerViewModel.updatePlayState(VideoPlayState.PLAYING, true)
            model.mutableState.value = model.mutableState.value.copy(shouldStartPlayback = false)
        }
    }
    // Stop pauses the manager for the asset's resolved URL, marks the view model paused, then
    // rewinds to position 0 before clearing the flag.
    LaunchedEffect(miniPlayerState.value.shouldStopPlayback) {
        if (miniPlayerState.value.shouldStopPlayback) {
            playbackManager.pause(videoAsset.resolveUrl(), false)
            videoPlayerViewModel.updatePlayState(VideoPlayState.PAUSED, true)
            playbackManager.setCurrentPosition(0L)
            model.mutableState.value = model.mutableState.value.copy(shouldStopPlayback = false)
        }
    }
    // The box fills the parent, so the content is laid out against the full available area.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        MiniPlayerContent(
            audioShowVisiblityState,
            bottomInset,
            videoAsset,
            callbacks,
            model,
            videoPlayerViewModel,
            miniPlayerState,
            playbackManager,
            videoPlayerCallbacks,
            renderListener,
            castSession = castSession,
        )
    }
}

@Composable
internal fun ChromecastStatus(
    modifier: Modifier,
    text: String?,
) {
    // Shows the cast icon and a single-line label, cut with an ellipsis when it is too long, with
    // 5 dp gaps before and between them.
    Row(
        modifier = modifier.padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(5.dp))

        Image(
            painter = painterResource(R.drawable.chromecast_control),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
        )

        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = text.toString(),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UefaTheme.typography.xs_130_System,
        )
    }
}

@Composable
internal fun LiveIndicator(
    modifier: Modifier,
) {
    Row(
        modifier = modifier.padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(5.dp))

        // The clip makes the 8 dp dot round; the rectangular background is drawn inside that clip.
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(
                    color = colorResource(
                        id = R.color.video_player_live_indicator
                    ),
                    shape = RectangleShape
                )
        )

        Spacer(modifier = Modifier.width(5.dp))

        Text(
            stringResource(R.string.core_live_indicator),
            color = Color.White,
            style = UefaTheme.typography.xs_130_System,
        )
    }
}

@Composable
internal fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clicks go straight to onClick; the close icon is tinted white and carries no content
    // description.
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_generic_close),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
