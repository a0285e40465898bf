/*
 * Pointer-input coroutine that, when enabled, installs a horizontal drag detector for a seek bar.
 * Drag start goes to PressTimestampHandler. Each move goes to SeekDragHandler, which writes
 * progressState and durationState from the pointer x. Drag end goes to SeekDirectionCallback,
 * which holds the seek and drag-change callbacks. The handlers share the position, duration and
 * dragging states, so they see each other's writes.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragGestureCoroutine(
    private val enabled: Boolean,
    private val seekPosition: Long,
    private val positionState: MutableLongState,
    private val isDragging: MutableState<Boolean>,
    private val onSeek: (Long) -> Unit,
    private val onDragChange: (Long, Long, String) -> Unit,
    private val durationState: MutableLongState,
    private val edgePadding: Float,
    private val trackWidth: Long,
    private val progressState: MutableFloatState,
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        // When disabled it returns at once, and no drag detector is installed for this pointer
        // scope.
        if (!enabled) return

        val pressHandler = PressTimestampHandler(seekPosition, positionState, isDragging)

        val directionCallback = SeekDirectionCallback(onSeek, onDragChange, durationState, positionState, isDragging)
        // Argument order puts trackWidth in as the scale and durationState as the state written on
        // each move.
        val dragHandler = SeekDragHandler(pointerScope, edgePadding, trackWidth, progressState, durationState)

        // The detector keeps suspending while it handles gestures, so this call stays active for
        // the life of the pointer input.
        pointerScope.detectHorizontalDragGestures(
            onDragStart = pressHandler,
            onDragEnd = directionCallback,
            onHorizontalDrag = dragHandler,
        )
    }
}
