package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Fires onSwipeUp when any drag ends, whatever its direction or length; a cancelled drag does not
 * fire it.
 */
internal class SwipeUpDragHandler(
    private val onSwipeUp: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A finished drag triggers the swipe-up callback; drag events themselves are only consumed.
        detectDragGestures(
            onDragEnd = { onSwipeUp() },
            onDrag = { change, _ -> change.consume() }
        )
    }
}
