/*
 * Drag callback that ignores both the pointer change and the offset, so drag movement has no
 * effect.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal object DragChangeIgnorer : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, amount: Offset) {}
}
