/*
 * Turns horizontal drags into movement of a shared offset animatable, then settles it when the
 * finger lifts. Each drag event snaps the offset by the drag amount, clamped to 0..maxOffset. When
 * the drag ends, an offset above 100 sends the release-time maxOffset and a callback to
 * AnimateThenCallback; that callback hides the content and sets the status to Closed. Otherwise
 * AnimateToZeroThenLambda gets a callback that sets the status to Opened.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragGestureCoroutine(
    val scope: CoroutineScope,
    val animatable: Animatable<Float, AnimationVector1D>,
    val maxOffset: MutableState<Float>,
    val state: FollowableState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectHorizontalDragGestures(
            onDragEnd = {
                val currentMaxOffset = maxOffset.value

                val onSetToContentClosedState = {
                    state.showContent.value = false
                    state.sheetState.value = FollowableLayoutStatus.Closed
                }

                val onSetToContentOpenState = {
                    state.sheetState.value = FollowableLayoutStatus.Opened
                }

                // Beyond the threshold the layout is closed, otherwise it settles back open.
                if (animatable.value > 100f) {
                    // maxOffset is read before launching, so the value at release is used even if
                    // it changes while the coroutine runs.
                    scope.launch { AnimateThenCallback(animatable, currentMaxOffset, onSetToContentClosedState)() }
                } else {
                    scope.launch { AnimateToZeroThenLambda(animatable, onSetToContentOpenState)() }
                }
            },
            onHorizontalDrag = { _: PointerInputChange, dragAmount: Float ->
                val newTargetValue = (animatable.value + dragAmount).coerceIn(0f, maxOffset.value)
                scope.launch {
                    // E.g. with value 50 and max 400, a drag of 80 snaps to 130, and a drag of -70
                    // clamps to 0.
                    animatable.snapTo(newTargetValue)
                }
            }
        )
    }

}
