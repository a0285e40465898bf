/*
 * Shows one clip in a remembered ExoPlayer that loops it, and ties playback to Compose state.
 * clipPlayer creates a group of mutable states, a job holder and a coroutine scope, and it hands
 * these same objects to the player listener, the keyed effects and the surface, so separate
 * handlers read and change shared values. Keyed effects react to changes in visibility, mute,
 * playWhenReady, autoRestart and lifecycle. The surface picks its overlays from those states.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.applyIf
import com.torsano.ui.player.PlaybackEventListener
import com.torsano.ui.player.PlayerLifecycleHolder
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2
import com.torsano.ui.player.rememberPlayerView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.getstoryteller.media3.ui.PlayerView
import com.torsano.cliprefactoring.presentation.clip.components.AsyncImage
import com.torsano.cliprefactoring.presentation.clip.components.ClipActionButton
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicator
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicatorRetry
import com.torsano.cliprefactoring.presentation.clip.components.PlayOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Composable
fun clipPlayer(
    clip: ClipModel,
    isVisible: Boolean,
    autoRestart: Boolean,
    exoPlayerService: PlayerController,
    playWhenReady: Boolean,
    loadingColor: Color,
    muted: Boolean,
    onClipViewed: () -> Unit,
    onPlayerPositionChanged: (Long, Long) -> Unit,
    onPlayerStarted: (ClipModel, ExoPlayer) -> Unit,
    modifier: Modifier?,
    onEnded: (() -> Unit)?,
    onPaused: (() -> Unit)?,
    onResumed: (() -> Unit)?,
    autoPlay: Boolean,
    onFinished: (() -> Unit)?,
    onPlayerStateChanged: ((Boolean) -> Unit)?
) {
    // Passed to the visibility action and to PlaybackToggleHandler; the surface loads the playcard
    // image only while this is false.
    val isPlaying = remember { mutableStateOf(false) }
    // Shared with the visibility action, the error handler and ClipStartEffect; the surface
    // receives it as hasError, so it decides whether ClipActionButton shows.
    val delayedVisible = remember { mutableStateOf(false) }
    // Starts at NONE. The tap toggle and PauseOnReasonHandler set it; the resume, restart and
    // lifecycle effects and the play overlay read it.
    val pauseReason = remember { mutableStateOf(ClipPlaybackReason.NONE) }
    val isRetrying = remember { mutableStateOf(false) }
    // The surface shows LoadingIndicator while this is true; PlaybackToggleHandler passes it as
    // the visible state to restartDelayedShow and cancelAndHide.
    val isPlayerReady = remember { mutableStateOf(false) }
    // Starts as null; several handlers receive this same holder, so a job one of them stores is
    // visible to the others.
    val reelVisibilityJob = remember { mutableStateOf<Job?>(null) }
    // Tied to this composition, so coroutines launched in it are cancelled when clipPlayer leaves
    // the composition.
    val scope = rememberCoroutineScope()

    // Remembered without keys, so the player is built once per entry into the composition; later
    // changes to clip or muted do not rebuild it.
    val player =
        remember {
            // exoPlayerService must be a PlayerManager2, or this cast throws.
            val playerManager = exoPlayerService as PlayerManager2
            val exoPlayer = playerManager.createPlayer(
                repeatMode = Player.REPEAT_MODE_ONE,
                id = clip.id,
                muted = muted
            )
            // The listener is added inside remember, so recomposition does not attach it again.
            exoPlayer.addListener(
                PlaybackEventListener(
                    VisibilityToggleAction(
                        { paused -> onPlayerStateChanged?.invoke(paused) },
                        onPlayerStarted,
                        clip,
                        exoPlayer,
                        reelVisibilityJob,
                        isPlayerReady,
                        isRetrying,
                        delayedVisible,
                        isPlaying
                    ),
                    PlayerErrorHandler(
                        playerManager,
                        exoPlayer,
                        clip,
                        reelVisibilityJob,
                        isPlayerReady,
                        delayedVisible,
                        isRetrying
                    ),
                    // A repeat is the end of one pass through the clip (the player loops).
                    { onEnded?.invoke() },
                    PlaybackToggleHandler(isPlaying, scope, reelVisibilityJob, isPlayerReady),
                    // The player repeats the clip, so it never reaches the ended state.
                    {},
                )
            )
            exoPlayer
        }
    val playerView = rememberPlayerView(player)
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so it keeps one PauseOnReasonHandler; an interruption reported through it pauses
    // the player and stores its reason in pauseReason.
    val interruptionObserver = remember {
        PlayerLifecycleHolder(context, PauseOnReasonHandler(player, pauseReason))
    }

    LaunchedEffect(Unit) { PlaybackPositionPoller(onPlayerPositionChanged, player)(this) }
    // The player is created with the first muted value only; this effect reruns on every change of
    // muted to pass the new value on.
    LaunchedEffect(muted) { MuteVolumeEffect(player, muted)(this) }
    // Each change of isVisible cancels the previous run and starts ClipStartEffect with the new
    // value.
    LaunchedEffect(isVisible) {
        ClipStartEffect(
            isVisible,
            onClipViewed,
            exoPlayerService,
            player,
            clip,
            delayedVisible,
            scope,
            reelVisibilityJob,
            isPlayerReady
        )(this)
    }
    LaunchedEffect(playWhenReady) {
        ResumePlaybackEffect(playWhenReady, player, { onFinished?.invoke() }, pauseReason)(this)
    }
    // Keyed on Unit, so ClipPlayerEffect runs once on entry, and the result it returns is disposed
    // when clipPlayer leaves the composition.
    DisposableEffect(
        Unit,
        effect = ClipPlayerEffect(
            exoPlayerService,
            player,
            clip,
            interruptionObserver,
            scope,
            reelVisibilityJob,
            isPlayerReady
        )
    )
    LaunchedEffect(
        autoRestart,
        block = RestartClipEffect(
            autoRestart,
            clip,
            player,
            scope,
            reelVisibilityJob,
            isPlayerReady,
            pauseReason
        )
    )
    // Collected as state so lifecycle transitions recompose the surface; it is handed to
    // PlaybackToggleListener in the AndroidView update.
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // ClipLifecycleEffect takes isVisible when it is built, so both keys are needed: a new owner
    // or a new visibility disposes the old effect and builds one with current values.
    DisposableEffect(
        lifecycleOwner,
        isVisible,
        effect = ClipLifecycleEffect(isVisible, player, clip, lifecycleOwner, pauseReason)
    )

    val isLivePlayer = clip.isLive
    // Only a non-live clip whose page type is VIDEO gets tap to toggle; a live clip never does,
    // whatever its type.
    val isClipVideo = !isLivePlayer && clip.pageType == ClipMediaType.VIDEO

    // A tap resumes a pause the user made or an unplugged headset caused; any other state makes the tap pause.
    val togglePlayback: () -> Unit = {
        if (pauseReason.value == ClipPlaybackReason.USER_INTERACTION ||
            pauseReason.value == ClipPlaybackReason.HEADPHONES_UNPLUGGED
        ) {
            player.play()
            pauseReason.value = ClipPlaybackReason.NONE
            onResumed?.invoke()
        } else {
            player.pause()
            // Example: a first tap with reason NONE pauses and sets USER_INTERACTION; the next tap
            // sees that reason, plays and resets it to NONE.
            pauseReason.value = ClipPlaybackReason.USER_INTERACTION
            onPaused?.invoke()
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        modifier = (modifier ?: Modifier).applyIf(isClipVideo) {
            clickable(interactionSource = interactionSource, indication = null, onClick = togglePlayback)
        },
    ) {
        // Arguments are positional, so delayedVisible lands in the hasError parameter.
        ClipPlayerSurfaceContent(
            autoPlay,
            clip,
            loadingColor,
            playerView,
            isVisible,
            player,
            lifecycleState,
            pauseReason,
            isPlaying,
            reelVisibilityJob,
            isPlayerReady,
            scope,
            delayedVisible,
            exoPlayerService,
            isRetrying
        )
    }
}

/**
 * The player's surface (the compiled ClipPlayerContent): the player view on black, the clip's
 * play card until playback shows, the retry button after an error, the retry spinner
 * (LoadingIndicatorRetry, the compiled call's ClipOverlay) after a retryable one, the play sign while the user (or an unplugged headset) paused a video, and the spinner while
 * loading.
 */
@Composable
private fun ClipPlayerSurfaceContent(
    autoPlay: Boolean,
    clip: ClipModel,
    loadingColor: Color,
    playerView: PlayerView,
    isVisible: Boolean,
    player: ExoPlayer,
    lifecycleState: State<Lifecycle.State>,
    pauseReason: MutableState<ClipPlaybackReason>,
    isPlaying: MutableState<Boolean>,
    reelVisibilityJob: MutableState<Job?>,
    isPlayerReady: MutableState<Boolean>,
    scope: CoroutineScope,
    hasError: MutableState<Boolean>,
    exoPlayerService: PlayerController,
    isRetrying: MutableState<Boolean>,
) {
    // The factory returns the remembered playerView; update runs after creation and again on
    // recomposition, and each time it builds a PlaybackToggleListener with the current isVisible.
    AndroidView(
        factory = { playerView },
        modifier = Modifier.background(Color.Black, RectangleShape).fillMaxSize(),
        update = { view -> PlaybackToggleListener(isVisible, player, lifecycleState, pauseReason)(view) },
    )
    AsyncImage(
        placeholderUrl = clip.playcardUrl,
        loadImage = !isPlaying.value,
        isCrop = autoPlay,
        onPreviewLoading = { ImageClipClick(clip, reelVisibilityJob, isPlayerReady).invoke() },
        onPreviewCompleted = { ImageClipLoad(clip, scope, reelVisibilityJob, isPlayerReady).invoke() },
    )
    // Its visibility flag is hasError, which carries delayedVisible; the retry action gets the
    // same job holder and isPlayerReady as the other handlers.
    ClipActionButton(
        hasError.value,
        { PlayerRetryAction(exoPlayerService, player, clip, scope, reelVisibilityJob, isPlayerReady).invoke() },
    )
    LoadingIndicatorRetry(visible = isRetrying.value)
    val pausedByUser = pauseReason.value == ClipPlaybackReason.USER_INTERACTION ||
        pauseReason.value == ClipPlaybackReason.HEADPHONES_UNPLUGGED
    // Unlike isClipVideo, this test does not exclude live clips.
    if (pausedByUser && clip.pageType == ClipMediaType.VIDEO) {
        PlayOverlay()
    }
    if (isPlayerReady.value) {
        LoadingIndicator(loadingColor)
    }
}
