/*
 * Composable content for an animated-visibility block of player controls. During an ad it shows
 * only a play/pause button, and only when the player is expanded; otherwise it shows the full
 * navigation buttons. The play indicator counts both local and remote playing. Each callback is an
 * action object created inside remember and keyed on the values it captures. Recompositions
 * therefore reuse the same instance unless a key changes.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class PlayerControlsVisibilityContent(
    private val state: MutableState<VideoPlayerState>,
    private val asset: VideoAsset,
    private val viewModel: VideoPlayerViewModel,
    private val manager: VideoPlayerManager,
    private val isExpanded: Boolean,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(
        it: AnimatedVisibilityScope,
    ) {
        // When an ad is playing and the player is not expanded, nothing is drawn.
        if (state.value.isAdPlaying) {
            if (isExpanded) {
                // Play/pause button for ads
                PlayPauseButton(
                    isAdPlaying = state.value.isAdPlaying,
                    playerPlaying = state.value.playingState == VideoPlayState.PLAYING,
                    onTogglePlayPause = remember(viewModel) {
                        // Ad playback is toggled directly through the view model.
                        TogglePlaybackAction(
                            viewModel,
                        )
                    },
                )
            }
        } else {
            // Main player controls
            NavigationButtons(
                isPlaying = state.value.playingState.isPlaying() || state.value.playingState.isPlayingRemotely(),
                isStopped = state.value.playingState.isStopped(),
                isAdPlaying = state.value.isAdPlaying,
                type = asset.format,
                isLive = state.value.isLive,
                onInteraction = remember(viewModel) {
                    // Any interaction with the buttons reschedules control hiding.
                    ControlsVisibilityAction(
                        viewModel,
                    )
                },
                onTogglePlayPause = remember(state, viewModel, manager) {
                    PlayPauseAction(
                        state,
                        viewModel,
                        manager,
                    )
                },
                onSeekForward = remember(state, viewModel, manager) {
                    // Seeks remotely or locally depending on the state's remote flag, then
                    // reschedules hiding.
                    SeekForwardAction(
                        state,
                        viewModel,
                        manager,
                    )
                },
            )
        }
    }
}
