/*
 * Handles drag events by consuming each pointer change and setting a shared Boolean state to true
 * once the drag offset points upward.
 */
package com.bradara.feature.eidos.video

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

public class PointerDragListener(
    private val dragState: MutableState<Boolean>,
) : Function2<PointerInputChange, Offset, Unit> {
    public override fun invoke(change: PointerInputChange, offset: Offset) {
        // Marks the change consumed so other pointer handlers can skip it.
        change.consume()
        // An upward drag sets the flag
        if (offset.y < 0) {
            dragState.value = true
        }
    }
}
