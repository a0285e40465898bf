/*
 * Pointer-input handler meant for pointerInput-style modifiers, passing drag deltas to a
 * caller-supplied callback.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input handler that forwards each drag amount to [onDrag].
 */
internal class DragInputHandler(
    private val onDrag: (Offset) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The pointer change argument is ignored, so onDrag receives only each event's Offset
        // delta; the start, end and cancel callbacks keep their defaults.
        detectDragGestures { _, dragAmount -> onDrag(dragAmount) }
    }
}
