/*
 * Renders a full-size seek bar for one clip. The clip and theme come from a fixed ui state, while
 * position, duration and the paused flag come from a shared mutable playback state. That same
 * state object is passed into the seek and long-press callbacks, and the action callback is built
 * from subtitleOptions.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.presentation.clip.components.ClipSeekBar

/**
 * Single-clip content body: composes [ClipSeekBar] from the clip ui state
 * and the playback state, with remembered playback and action callbacks.
 */
class ClipSingleContent(
    private val uiState: ClipState,
    private val state: MutableState<ClipPlaybackState>,
    private val subtitleOptions: ScrubTrackingAction,
    private val saveScreenshot: (Bitmap) -> Unit
) {
    @Composable
    operator fun invoke() {
        val currentClip = uiState.clip
        // Reading state.value during composition subscribes this composable, so it recomposes
        // whenever the playback state is replaced.
        val progress = state.value.currentPositionMs
        val maxProgress = state.value.totalDurationMs

        // Each callback is remembered under its input, so recompositions reuse the same instance
        // until state or subtitleOptions changes; isLongPressed is fed from the paused flag.
        ClipSeekBar(
            clip = currentClip,
            progress = progress,
            maxProgress = maxProgress,
            isLongPressed = state.value.isPaused,
            onSeekBarStateChange = remember(state) { SeekPlayerCallback(state) },
            onLongPress = remember(state) { DismissStateCallback(state) },
            onActionClick = remember(subtitleOptions) { ActionsCallback(subtitleOptions) },
            onCaptureScreenshot = saveScreenshot,
            modifier = Modifier.fillMaxSize(),
            theme = uiState.theme
        )
    }
}
