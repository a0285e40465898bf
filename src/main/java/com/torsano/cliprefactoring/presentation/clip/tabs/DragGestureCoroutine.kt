package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Meant as a pointerInput block; the detector keeps handling drags until its coroutine is
 * cancelled.
 */
internal class DragGestureCoroutine(private val callback: ReloadClipsAction) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        // Fires the callback when a drag starts; the drag movement itself is ignored.
        p1.detectDragGestures(
            onDragStart = OffsetTapCallback(callback),
            onDrag = DragChangeIgnorer
        )
    }
}
