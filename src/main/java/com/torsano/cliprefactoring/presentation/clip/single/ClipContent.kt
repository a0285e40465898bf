/*
 * Builds the single-clip screen inside one full-size Box, holding either a placeholder box or the
 * clip player, and then a gradient strip aligned within that Box. Most callbacks pass unchanged to
 * clipPlayer. The position, audio-track and paused callbacks are first wrapped into handlers that
 * also write into the shared playbackState. The gradient's height reads playbackState.value, so a
 * change to isLongScreen recomposes this layout.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.player.PlayerController

/**
 * Main content composable for the clip player screen.
 * Renders the video player, or a placeholder, and a gradient overlay on top.
 */
@Composable
internal fun ClipContent(
    showPlaceholder: Boolean,
    uiState: ClipState,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    isActiveContent: Boolean,
    isMuted: Boolean,
    playerController: PlayerController,
    enableAutoPip: Boolean,
    onFollowClick: OnFollowClick,
    playbackState: MutableState<ClipPlaybackState>,
    onPositionUpdate: OnPlaybackProgress,
    onActiveAudioTrackChanged: OnAudioTrackChanged,
    onActiveSubtitleTrackChanged: OnSubtitleTrackChanged,
    onVideoDimensionsLoaded: OnVideoDimensionsLoaded,
    onSimpleTap: OnSimpleTap,
    onCloseClick: () -> Unit
) {
    // The overlay is the last child of this Box, so it is drawn above whichever branch runs.
    Box(Modifier.fillMaxSize()) {
        // When showPlaceholder is true, no player is composed and none of the remembered handlers
        // below are created.
        if (showPlaceholder) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.h, RectangleShape)
            )
        } else {
            // Player layer
            val positionChangedHandler = remember(playbackState, onPositionUpdate) {
                // Keys on both the state holder and the callback, so the handler is rebuilt only
                // when either of them changes identity. Otherwise clipPlayer gets the same lambda
                // across recompositions.
                PositionChangedHandler(onPositionUpdate, playbackState)
            }
            val audioTrackChangedHandler = remember(playbackState, onActiveAudioTrackChanged) {
                // Follows the same keying rule as the position handler, so a new
                // onActiveAudioTrackChanged callback is picked up on the next recomposition.
                ClipPlayerChangedHandler(onActiveAudioTrackChanged, playbackState)
            }
            // Keyed only on playbackState because the handler captures nothing else. Each paused
            // flag it receives is copied into playbackState.
            val pausedStateHandler = remember(playbackState) {
                PausedToggleHandler(playbackState)
            }
            // isStoryClip is true only when embeddedClipsState is non-null. The embedded state
            // itself is not handed on. backgroundColor is built from the theme's background value
            // on every recomposition.
            clipPlayer(
                clip = uiState.clip,
                isActiveContent = isActiveContent,
                isMuted = isMuted,
                playerController = playerController,
                enableAutoPip = enableAutoPip,
                backgroundColor = Color(uiState.theme.colors.background),
                controls = uiState.showControls,
                onFollowClick = onFollowClick,
                onPositionUpdate = positionChangedHandler,
                onActiveAudioTrackChanged = audioTrackChangedHandler,
                modifier = Modifier
                    .fillMaxSize(),
                onActiveSubtitleTrackChanged = onActiveSubtitleTrackChanged,
                onVideoDimensionsLoaded = onVideoDimensionsLoaded,
                onSimpleTap = onSimpleTap,
                isStoryClip = embeddedClipsState != null,
                onCloseClick = onCloseClick,
                onPausedStateChanged = pausedStateHandler
            )
        }

        // Gradient overlay, drawn over the player and the placeholder alike
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    if (playbackState.value.isLongScreen) {
                        // For example, a long screen gives a 120.dp gradient strip and any other
                        // screen gives 200.dp.
                        120.dp
                    } else {
                        200.dp
                    }
                )
                .align(Alignment.Companion.h)
                .background(
                    Brush.Companion.f(
                        listOf(
                            Color.n,
                            Color.c
                        )
                    )
                )

        )
    }
}
