/*
 * Seek completion callback: it compares positionState with seekToState to name the direction,
 * clears isSeekingState, reports positionState through onPositionChanged, then calls
 * onSeekFinished. For example, position 8000 with seekTo 5000 gives "forward", and equal values
 * give "none".
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class SeekDirectionCallback(
    private val onPositionChanged: (Long) -> Unit,
    private val onSeekFinished: (Long, Long, String) -> Unit,
    private val positionState: MutableLongState,
    private val seekToState: MutableLongState,
    private val isSeekingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val newPosition = positionState.longValue
        val currentPosition = seekToState.longValue
        val direction = when {
            newPosition > currentPosition -> SeekDirection.FORWARD
            newPosition < currentPosition -> SeekDirection.BACKWARD
            else -> SeekDirection.NONE
        }
        isSeekingState.value = false
        onPositionChanged(newPosition)
        // The arguments are ordered as seekToState value, positionState value and the lowercase
        // direction name.
        onSeekFinished(currentPosition, newPosition, direction.name.lowercase())
    }
}
