/*
 * Plays a card's video full-size and covers it with the card's still image until playback is
 * actually running. CardVideoContent chooses between a text placeholder in inspection mode and the
 * real player, and drives a fallback flag from the player's callbacks: playing clears it, and an
 * error sets it again. ExoPlayerViewInternal takes one player from the factory, loads the URL and
 * keeps the playback position across recreation for the same URL. It plays or pauses on each view
 * update from the lifecycle state and autoPlay, and releases the player when it leaves
 * composition.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.getstoryteller.media3.common.MediaItem
import com.torsano.ui.compose.components.cards.CardUiModel
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory
import com.torsano.ui.compose.components.cards.exoplayerfactory.doOnEvent
import com.torsano.ui.customviews.PlaybackError
import com.torsano.ui.player.rememberPlayerView

/**
 * Test tag on the AndroidView so UI tests can find the player view.
 */
private const val PLAYER_VIEW_TAG = "ExoPlayerView"

@Composable
internal fun CardVideoContent(
    cardUiModel: CardUiModel,
    exoPlayerFactory: CardExoPlayerFactory,
    autoPlay: Boolean,
    onViewed: (CardUiModel) -> Unit
) {
    val backgroundColorValue = cardUiModel.backgroundColorValue
    // Nothing at all is drawn when the value is null or blank.
    if (!backgroundColorValue.isNullOrBlank()) {
        val isInspecting = LocalInspectionMode.current
        // Keyed on the URL, so switching to another video shows the fallback image again until the
        // new one plays; it starts false in inspection mode, where the placeholder replaces the
        // player.
        var shouldShowFallbackImage by remember(backgroundColorValue) {
            mutableStateOf(!isInspecting)
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            if (LocalInspectionMode.current) {
                ExoPlayerPreview(text = backgroundColorValue)
            } else {
                ExoPlayerViewInternal(
                    url = backgroundColorValue,
                    factory = exoPlayerFactory,
                    autoPlay = autoPlay,
                    onIsPlayingChanged = { isPlaying ->
                        if (isPlaying) shouldShowFallbackImage = false
                    },
                    onPlaybackError = { shouldShowFallbackImage = true },
                    onPlaybackStarted = {
                        onViewed(cardUiModel)
                    }
                )
            }
            // Drawn after the player inside the Box, so it sits on top and hides the player until
            // playing begins.
            if (shouldShowFallbackImage) {
                // Shown disabled with a no-op onViewed, so only the video's first play reports the
                // card as viewed.
                CardImageContent(
                    imageUrl = cardUiModel.backgroundImageUrl,
                    enabled = false,
                    onViewed = {}
                )
            }
        }
    }
}

@Composable
fun ExoPlayerPreview(modifier: Modifier = Modifier, text: String?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray, RectangleShape)
    ) {
        Text(
            text = "ExoPlayerView: $text",
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(alignment = Alignment.Center)
        )
    }
}

@Composable
internal fun ExoPlayerViewInternal(
    modifier: Modifier = Modifier,
    url: String,
    factory: CardExoPlayerFactory,
    autoPlay: Boolean,
    onIsPlayingChanged: (Boolean) -> Unit = {},
    onPlaybackError: (PlaybackError) -> Unit = {},
    onPlaybackStarted: () -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read inside the AndroidView update block, so each lifecycle change reruns it and plays or
    // pauses.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()

    // The listener is attached once, when the player is first remembered
    val player = remember {
        // Fails at once when the factory has no player, since nothing below can work without one.
        val exoPlayer = factory.player ?: throw IllegalStateException("ExoPlayer is null")
        exoPlayer.doOnEvent(onIsPlayingChanged, onPlaybackError)
        exoPlayer
    }

    val view = rememberPlayerView(exoPlayer = player)
    // Saved per URL, so a configuration change resumes the same video where it was, while a new
    // URL starts at 0.
    var playbackPosition by rememberSaveable(key = url) { mutableLongStateOf(0L) }
    // Plain remember, not saved, so it resets whenever this composable enters composition again.
    val hasStarted = remember { mutableStateOf(false) }

    // Re-registers the observer if the lifecycle owner changes, removing the old one first.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleObserver(player)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The single remembered player is released only when this composable leaves composition.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }

    DisposableEffect(url) {
        // Runs on first composition and again whenever url changes.
        val mediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)
        player.prepare()
        // Set true regardless of autoPlay; the update block below pauses when autoPlay is false or
        // the screen isn't resumed.
        player.setPlayWhenReady(true)
        // 0 means no saved position, as on a first load, so no seek is made.
        if (playbackPosition > 0) {
            player.seekTo(playbackPosition)
        }

        onDispose {
            // Duration is only positive once the media is known, so an unprepared player never
            // overwrites a saved position. Example: leaving at 12000 ms of a 30000 ms clip stores
            // 12000, and the next load seeks there.
            if (player.duration > 0) playbackPosition = player.currentPosition
        }
    }

    AndroidView(
        factory = { _ -> view },
        modifier = Modifier
            .fillMaxSize()
            .testTag(PLAYER_VIEW_TAG),
        update = {
            when (lifecycleState) {
                // Only the resumed state with autoPlay enabled plays; every other state pauses.
                Lifecycle.State.RESUMED -> if (autoPlay) {
                    player.play()
                    // Limits onPlaybackStarted, and so onViewed, to one call per composition, even
                    // though the update reruns on each resume.
                    if (!hasStarted.value) {
                        onPlaybackStarted()
                        hasStarted.value = true
                    }
                } else {
                    player.pause()
                }

                else -> player.pause()
            }
        }
    )
}
