/*
 * Turns a drag amount into a seek on the player when seeking is enabled, marking the shared player
 * state as seeking and restarting the hide-controls timer around the seek.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

internal class SeekDragHandler(
    private val viewModel: VideoPlayerViewModel,
    private val isSeekEnabled: Boolean
) {
    operator fun invoke(value: Float) {
        if (isSeekEnabled) {
            viewModel.cancelHideControlsJob()
            // The copy with isSeeking set is written before the seek, and it is this updated value
            // that state reads below.
            viewModel.mutablePlayerState.value = viewModel.mutablePlayerState.value.copy(isSeeking = true)

            viewModel.scheduleHideControls()

            with(viewModel.playerManager) {
                val state = viewModel.mutablePlayerState.value
                // Drag amount scaled to milliseconds, clamped to the video bounds
                val delta = abs(100 * value).roundToLong()
                // For example, progress 1000, duration 1100 and value 2.5 give a delta of 250 and
                // a seek to min(1250, 1100) = 1100; value 0f falls to the else branch and seeks to
                // the current position.
                if (value > 0f) {
                    val projectedMilliseconds = state.currentProgress + delta
                    seekTo(min(projectedMilliseconds, state.duration))
                } else {
                    // For example, value -3f at progress 200 gives max(-100, 0) = 0, so the seek
                    // stops at the start.
                    val projectedMilliseconds = state.currentProgress - delta
                    seekTo(max(projectedMilliseconds, 0L))
                }
            }
            viewModel.scheduleHideControls()
        }
    }
}
