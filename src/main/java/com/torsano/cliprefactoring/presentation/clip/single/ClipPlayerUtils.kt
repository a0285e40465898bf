package com.torsano.cliprefactoring.presentation.clip.single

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
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.applyIf
import com.torsano.ui.player.ClipPlayerListener
import com.torsano.ui.player.DefaultPlaybackEndedHandler
import com.torsano.ui.player.PlaybackInterruptionObserver
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2
import com.torsano.ui.player.rememberPlayerView
import kotlinx.coroutines.Job

@Composable
fun clipPlayer(
    clip: ClipModel,
    isVisible: Boolean,
    autoRestart: Boolean,
    exoPlayerService: PlayerController,
    playWhenReady: Boolean,
    seekPosition: Long,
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
    onPlayerStateChanged: ((ClipPlaybackReason) -> Unit)?
) {
    // These states survive recomposition, and handlers created below share them. Recreating them
    // would leave handlers writing to stale instances.
    val isPlaying = remember { mutableStateOf(false) }
    val delayedVisible = remember { mutableStateOf(false) }
    val pauseReason = remember { mutableStateOf(ClipPlaybackReason.NONE) }
    val isBuffering = remember { mutableStateOf(false) }
    val isPlayerReady = remember { mutableStateOf(false) }
    val reelVisibilityJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    // Created once per entry into composition, because remember has no keys. A different clip
    // passed later keeps this player.
    val player =
        remember {
            // Throws ClassCastException if the controller is not a PlayerManager2.
            val playerManager = exoPlayerService as PlayerManager2
            val exoPlayer = playerManager.createPlayer(
                repeatMode = 1,
                id = clip.id,
                muted = muted
            )
            // Added inside remember so the listener is registered only once, not on every
            // recomposition.
            exoPlayer.addListener(
                ClipPlayerListener(
                    IsPlayingChangedHandler(
                        onPlayerStateChanged,
                        onPlayerStarted,
                        clip,
                        exoPlayer,
                        reelVisibilityJob,
                        isPlayerReady,
                        isBuffering,
                        delayedVisible,
                        isPlaying
                    ),
                    PlaybackErrorHandler(
                        playerManager,
                        exoPlayer,
                        clip,
                        reelVisibilityJob,
                        isPlayerReady,
                        delayedVisible,
                        isBuffering
                    ),
                    PlayLoopHandler(clip, onEnded),
                    PlaybackToggleHandler(isPlaying, scope, reelVisibilityJob, isPlayerReady),
                    DefaultPlaybackEndedHandler
                )
            )
            exoPlayer
        }
    val playerView = rememberPlayerView(player)
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so one observer exists. On interruption it pauses the player and records the
    // reason.
    val interruptionObserver = remember {
        PlaybackInterruptionObserver(context, PauseOnReasonHandler(player, pauseReason))
    }

    // Keyed on Unit, so position reporting starts once and runs for the player's whole time in
    // composition.
    LaunchedEffect(Unit, block = PositionReportingEffect(onPlayerPositionChanged, player))
    LaunchedEffect(muted, block = MuteStateEffect(player, muted))
    // Restarts whenever isVisible changes, cancelling the previous run.
    LaunchedEffect(
        isVisible,
        block = VisibilityChangedEffect(
            isVisible,
            onClipViewed,
            exoPlayerService,
            player,
            clip,
            delayedVisible,
            scope,
            reelVisibilityJob,
            isPlayerReady
        )
    )
    LaunchedEffect(
        playWhenReady,
        block = PlayWhenReadyEffect(playWhenReady, player, onFinished, pauseReason)
    )
    // Keyed on Unit: its dispose step runs once, when clipPlayer leaves composition.
    DisposableEffect(
        Unit,
        effect = PlayerDisposeEffect(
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
        block = AutoRestartEffect(
            autoRestart,
            clip,
            player,
            scope,
            reelVisibilityJob,
            isPlayerReady,
            pauseReason
        )
    )
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Re-registers when the lifecycle owner or visibility changes, disposing the previous
    // registration first.
    DisposableEffect(
        lifecycleOwner,
        isVisible,
        effect = LifecycleEffect(isVisible, player, clip, lifecycleOwner, pauseReason)
    )

    val isLivePlayer = clip.isLive
    // Tap-to-toggle applies only to non-live video. For example, a live video or a non-video clip
    // gets no toggle.
    val isClipVideo = !isLivePlayer && clip.mediaType == ClipMediaType.VIDEO

    Surface(
        modifier = modifier.applyIf(
            isClipVideo,
            TogglePlaybackClick(player, onResumed, onPaused, pauseReason)
        ),
        content = ClipPlayerSurfaceContent(
            autoPlay,
            clip,
            seekPosition,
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
            isBuffering
        )
    )
}
