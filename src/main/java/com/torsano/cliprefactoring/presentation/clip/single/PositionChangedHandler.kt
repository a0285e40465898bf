/*
 * Copies each position and total duration into the shared playback state, then forwards both
 * values to the progress callback.
 */
package com.torsano.cliprefactoring.presentation.clip.single

internal class PositionChangedHandler(
    private val onPositionChanged: OnPlaybackProgress,
    private val state: androidx.compose.runtime.MutableState<ClipPlaybackState>
) : (Long, Long) -> Unit {
    override fun invoke(position: Long, total: Long) {
        state.value = state.value.copy(
            currentPositionMs = position,
            totalDurationMs = total
        )
        onPositionChanged.invoke(position, total)
    }
}
