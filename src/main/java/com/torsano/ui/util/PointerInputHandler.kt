/*
 * Watches pointer events in the initial pass and consumes every change after the first, so later
 * handlers see only the first pointer unconsumed.
 */
package com.torsano.ui.util

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.pointerInputHandler() {
    awaitPointerEventScope {
        // The loop ends only when the coroutine is cancelled.
        while(true) {
            val pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
            // Consume every pointer change except the first one
            if(pointerEvent.changes.isNotEmpty()) {
                pointerEvent.changes.drop(1).forEach { it.consume() }
            }
        }
    }
}
