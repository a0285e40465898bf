/*
 * Turns any completed drag gesture into a single swipe-up callback.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SwipeUpDragHandler(
    private val onSwipeUp: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each move is consumed so enclosing scrollables don't react. onSwipeUp fires when the
        // drag ends, whatever its direction or distance.
        detectDragGestures(
            onDragEnd = { onSwipeUp() },
            onDrag = { change, _ -> change.consume() },
        )
    }
}
