/*
 * Renders one clip page of the TV pager: a player built once with event handlers, keyed effects
 * for autoplay, disposal, lifecycle and TV controls, then the player view with state-driven
 * overlays. isPlayingState and jobState are shared by the handlers, the first hiding the play card
 * after first play, the second holding the one pending 500 ms job that switches to loading.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.components.AsyncImage
import com.torsano.cliprefactoring.presentation.clip.components.ClipActionButton
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicator
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicatorRetry
import com.torsano.cliprefactoring.presentation.clip.components.PlayOverlay
import com.torsano.ui.player.PlaybackEventListener
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.rememberPlayerView
import com.getstoryteller.media3.common.Player
import kotlinx.coroutines.Job

@Composable
internal fun ClipPage(
    clip: ClipModel,
    autoPlay: Boolean,
    exoPlayerService: PlayerController,
    tvClipStateHolder: ClipPageState,
    onPlayerStarted: (ClipModel, ExoPlayer) -> Unit,
    onAdvance: ClipAdvanceLambda,
) {
    // Only IsPlayingChangedListener writes this, and only true; BufferingStateHandler reads it to
    // ignore buffering before first play.
    val isPlayingState = remember { mutableStateOf(false) }
    val jobState = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    // remember has no keys, so the player and its listeners are built once and keep the clip,
    // holder and callbacks from the first composition even if these parameters change later.
    val player = remember {
        // Negation of the holder's flag, so a page that is not active gets a muted player.
        val isActive = !tvClipStateHolder.isActive
        exoPlayerService.createPlayer(
            repeatMode = Player.REPEAT_MODE_OFF,
            id = clip.id,
            muted = isActive,
        ).apply {
            addListener(
                PlaybackEventListener(
                    IsPlayingChangedListener(
                        stateHolder = tvClipStateHolder,
                        onPlayerStarted = onPlayerStarted,
                        clip = clip,
                        player = this,
                        jobState = jobState,
                        isLoadingState = isPlayingState,
                    ),
                    PlaybackErrorHandler2(
                        stateHolder = tvClipStateHolder,
                        exoPlayerService = exoPlayerService,
                        player = this,
                        clip = clip,
                        jobState = jobState,
                    ),
                    PlayLoopAction(tvClipStateHolder, clip, onAdvance),
                    BufferingStateHandler(isPlayingState, scope, jobState, tvClipStateHolder),
                    PlaybackEndedAction(tvClipStateHolder, onAdvance),
                ),
            )
        }
    }

    val view = rememberPlayerView(player)

    // Re-runs whenever autoPlay changes; Compose cancels the previous run's coroutine before
    // starting the new one.
    LaunchedEffect(key1 = autoPlay) {
        PlayClipEffect(
            autoPlay = autoPlay,
            stateHolder = tvClipStateHolder,
            controller = exoPlayerService,
            player = player,
            clip = clip,
            scope = scope,
            state = jobState,
        )()
    }

    // Keyed on Unit, so this runs once when the page enters composition and its disposal runs once
    // when it leaves.
    DisposableEffect(key1 = Unit) {
        PlayerDisposableFactory(
            controller = exoPlayerService,
            clip = clip,
            player = player,
        )(this)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Rebuilt when the lifecycle owner or autoPlay changes, disposing the previous effect first.
    DisposableEffect(key1 = lifecycleOwner, key2 = autoPlay) {
        LifecycleObserverEffect(
            autoPlay = autoPlay,
            player = player,
            clip = clip,
            lifecycleOwner = lifecycleOwner,
        )(this)
    }

    // Keyed on clip.id, so the controls effect is disposed and recreated if the id changes, while
    // the remembered player stays the same.
    DisposableEffect(key1 = clip.id) {
        TvPlayerControlsEffect(
            state = jobState,
            player = player,
            clip = clip,
            controller = exoPlayerService,
            stateHolder = tvClipStateHolder,
            scope = scope,
        )(this)
    }

    Box {
        if (LocalInspectionMode.current) {
            // In preview mode a text label stands in for the player view
            ExoPlayerDebugLabel(clip.url)
        } else {
            AndroidView(factory = { view }, modifier = Modifier.background(Color.Black).fillMaxSize())
        }
    }

    // The card image loads only until playback first starts.
    val showPlayCard = !isPlayingState.value
    AsyncImage(
        placeholderUrl = clip.playcardUrl,
        loadImage = showPlayCard,
    )

    // Visible only in the Failed state; clicking reloads through ReloadAction with the same shared
    // job and scope.
    ClipActionButton(
        visible = tvClipStateHolder.state.value == TvPlayerState.Error.Failed,
        onClick = ReloadAction(
            state = jobState,
            player = player,
            clip = clip,
            controller = exoPlayerService,
            stateHolder = tvClipStateHolder,
            scope = scope,
        ),
    )

    // Shown while a retryable error waits on the delayed playback requested by
    // PlaybackErrorHandler2.
    LoadingIndicatorRetry(visible = tvClipStateHolder.state.value == TvPlayerState.Error.Retryable)

    // An is check, so any Paused subtype shows the overlay, unlike the equality checks used for
    // the other states.
    if (tvClipStateHolder.state.value is TvPlayerState.Paused) {
        PlayOverlay()
    }

    // A 300 ms stall ends before the 500 ms job fires, so this indicator stays hidden.
    if (tvClipStateHolder.state.value == TvPlayerState.Loading) {
        LoadingIndicator(Color(0xFF1C62EB), Color(0x00000000))
    }
}

/**
 * Shows the given text in white centred text on a black full-size box, used in Compose previews.
 */
@Composable
private fun ExoPlayerDebugLabel(text: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        Text(
            text = "ExoPlayerView: $text",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
    }
}
