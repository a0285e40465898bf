package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Stateless singleton, so one instance serves every drag detector.
 */
internal object NoOpDragListener : (PointerInputChange, Offset) -> Unit {
    // Drag movement is ignored; only the drag start is handled.
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
    }
}
