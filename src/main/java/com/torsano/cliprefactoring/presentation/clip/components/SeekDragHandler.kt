/*
 * Drag callback that maps the pointer x across the element, minus padding on each side, to a
 * progress from 0 to 1. It writes that progress and the progress scaled by maxValue, truncated to
 * a long, into two shared states.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SeekDragHandler(
    private val scope: PointerInputScope,
    private val padding: Float,
    private val maxValue: Long,
    private val progress: MutableFloatState,
    private val positionState: MutableLongState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, overallDrag: Float) {
        val width = scope.size.width.toFloat()
        val trackWidth = width - (padding * 2)
        // A track of zero or negative width leaves both states unchanged and avoids dividing by
        // zero.
        if (trackWidth > 0) {
            // Maps the pointer x inside the padded track to a 0..1 progress
            val newProgress = ((change.position.x - padding)
                .coerceIn(0f, trackWidth) / trackWidth).coerceIn(0f, 1f)
            progress.floatValue = newProgress
            // Width 200, padding 20 and x 110 give a track of 160 and a progress of 0.5625, which
            // becomes 562 for maxValue 1000.
            positionState.longValue = (newProgress * maxValue).toLong()
        }
    }
}
