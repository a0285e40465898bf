/*
 * Handles one pointer gesture on the closed layout, from first down to release. The down position
 * decides once whether dragging is allowed. Each later mostly horizontal move either counts toward
 * a trigger distance that calls onDrag, or snaps the shared translation by the drag amount. On
 * release in follow mode, the translation settles at zero and the sheet is marked Opened, or at
 * full width and marked Closed.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.unit.Density


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.absoluteValue

internal class SwipeGestureHandler(
    private val state: FollowableState,
    private val density: Density,
    private val bounds: Rect?,
    private val offset: MutableFloatState,
    private val canDrag: Boolean,
    private val onDrag: () -> Unit,
    private val translationState: Animatable<Float, AnimationVector1D>,
    private val coroutineScope: CoroutineScope,
    private val maxOffset: State<Float>,
) {
    private var allowDrag = true

    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
        val height = size.height.toFloat()
        val sheetWidthPx = maxOffset.value

        // Touch position as a percentage of the width; e.g. width 1080 px and x = 1026 gives 95,
        // leaving 5 to compare with swipeThreshold.
        val touchPointPercent = down.position.x * 100 / sheetWidthPx
        val pixelDensity = this@SwipeGestureHandler.density.density

        // A drag may start only near the trailing edge, away from the bottom corner
        // and outside the given bounds.
        allowDrag =
            if (100 - touchPointPercent <= state.swipeThreshold) {
                val touchPoint = down.position
                val center = Offset(
                    x = sheetWidthPx,
                    y = height
                )
                val dist = (touchPoint - center).getDistance()
                // 100 dp in pixels; at density 2.75 this is 275 px.
                val distThreshold = 100 * pixelDensity

                dist > distThreshold && (bounds == null || run {
                    val topLeft = bounds.topLeft
                    val bottomRight = bounds.bottomRight
                    val offset = Offset(
                        x = 40 * pixelDensity,
                        y = 40 * pixelDensity,
                    )
                    // The bounds are widened by 40 dp on every side, and a down inside the widened
                    // box disables dragging.
                    val min = topLeft - offset
                    val max = bottomRight + offset
                    !(down.position.x >= min.x && down.position.x <= max.x &&
                        down.position.y >= min.y && down.position.y <= max.y)
                })
            } else false
        // Only allowed gestures reset the trigger distance; a rejected gesture leaves the previous
        // total untouched.
        if (allowDrag) offset.floatValue = 0f
        do {
            val moveEvent = awaitPointerEvent(PointerEventPass.Initial)
            val dragEvent = moveEvent.changes.first()

            val isDraggingHorizontally =
                (dragEvent.previousPosition.x - dragEvent.position.x). absoluteValue > 5f

            // Events that move 5 px or less horizontally after release are skipped; continue still
            // checks the loop condition, which ends the loop unless another pointer is down.
            if (!isDraggingHorizontally && !dragEvent.pressed) {
                continue
            }

            val dragAmount = dragEvent.positionChangeIgnoreConsumed()

            if (allowDrag && dragAmount.x.absoluteValue > dragAmount.y.absoluteValue && canDrag) {
                // Consuming every change keeps child handlers, which see the Initial pass after
                // this parent, from also acting on the horizontal drag.
                moveEvent.changes.forEach { it.consume() }
                if (dragAmount.x < 0f && state.swipeReactionType == SwipeReactionType.TriggerAction) {
                    // Leftward movement accumulates; at 100 px total onDrag fires once, the
                    // counter resets and handling returns early, skipping the settle step.
                    offset.floatValue += dragAmount.x.absoluteValue
                    if (offset.floatValue >= 100f) {
                        onDrag()
                        offset.floatValue = 0f
                        return
                    }
                } else {
                    val currentValue = translationState.value == maxOffset.value

                    if (dragAmount.x < 0f && currentValue) {
                        state.showContent.value = true
                    }

                    val newOffset = translationState.value + dragAmount.x

                    // E.g. width 1080 and translation 1080: a drag of -30 gives 1050, while +30
                    // gives 1110, clamped to 1080.
                    val boundedNewOffset = newOffset.coerceIn(0f, maxOffset.value)

                    coroutineScope.launch(Dispatchers.Main.immediate) {
                        AnimateOffsetAction(
                            translation = translationState,
                            target = boundedNewOffset
                        ).invoke()
                    }
                }
            }

        } while (moveEvent.changes.any { it.pressed })

        // No settle step runs in TriggerAction mode, even after a rightward drag has moved the
        // translation.
        if (state.swipeReactionType == SwipeReactionType.TriggerAction) {
            return
        }

        val maxOffsetValue = maxOffset.value
        val openAction = OpenSheetAction(state)
        val closeAction = CloseSheetAction(state)

        // Opening needs a pull of more than 200 px from full width; e.g. with width 1080, 850
        // opens while 900 slides back and closes.
        if (translationState.value < maxOffsetValue - 200) {
            coroutineScope.launch {
                AnimateToZeroThenAction(
                    animatable = translationState,
                    onComplete = openAction,
                ).invoke()
            }
        } else {
            coroutineScope.launch {
                AnimateToValueThenAction(
                    animatable = translationState,
                    targetValue = maxOffsetValue,
                    onComplete = closeAction,
                ).invoke()
            }
        }
    }
}
