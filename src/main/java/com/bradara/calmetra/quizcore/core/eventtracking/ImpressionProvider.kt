/*
 * Reports an impression once wrapped content has stayed in view. On each layout pass, a
 * positioning callback compares the Box with its parent layout along one axis, in root
 * coordinates, and stores the result in a visibility state. A keyed effect waits 300 ms whenever
 * that state or the tracking flag changes, then marks the impression posted and calls the
 * callback. After that, the positioning callback stops updating visibility.
 */
package com.bradara.calmetra.quizcore.core.eventtracking

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Wraps [content] and calls [onImpression] once the content has stayed visible
 * inside its parent for 300 ms while [isImpressionTrackingActive] is true.
 */
@Composable
fun ImpressionProvider(
    onImpression: (() -> Unit)?,
    modifier: Modifier = Modifier,
    orientation: Orientation? = Orientation.Vertical,
    isImpressionTrackingActive: Boolean = true,
    content: @Composable () -> Unit
) {
    // With a null callback both states start true, so the positioning check is skipped and the
    // effect completes after its delay with nothing to invoke.
    var hasPostedImpression by remember { mutableStateOf(onImpression == null) }
    var isVisibleInParent by remember { mutableStateOf(onImpression == null) }

    // A null orientation is treated as horizontal, measuring along x and width.
    val isVertical = orientation == Orientation.Vertical

    val getPosition = remember(isVertical) {
        { coordinates: LayoutCoordinates ->
            val offset = coordinates.positionInRoot()
            if (isVertical) offset.y else offset.x
        }
    }

    val getSize = remember(isVertical) {
        { coordinates: LayoutCoordinates ->
            if (isVertical) coordinates.size.height else coordinates.size.width
        }
    }

    // Uses clipped bounds in root, so this is the visible part of the parent rather than its full
    // size.
    val getExtent = remember(isVertical) {
        { coordinates: LayoutCoordinates ->
            val bounds = coordinates.boundsInRoot()
            if (isVertical) bounds.bottom - bounds.top
            else bounds.right - bounds.left
        }
    }

    // Leaving view or disabling tracking before 300 ms cancels the pending delay, and the wait
    // restarts from zero on the next visible, active state.
    LaunchedEffect(isVisibleInParent, isImpressionTrackingActive) {
        if (!isVisibleInParent || !isImpressionTrackingActive) return@LaunchedEffect

        delay(300L)

        hasPostedImpression = true
        onImpression?.invoke()
    }

    // Stays remembered across recompositions and reads hasPostedImpression through a lambda, so it
    // always sees the latest state value.
    val positionedCallback = remember(getPosition, getSize, getExtent) {
        onPositioned(
            hasPostedImpression = { hasPostedImpression },
            getPosition = getPosition,
            getSize = getSize,
            getExtent = getExtent,
            setVisibility = { visible -> isVisibleInParent = visible }
        )
    }

    Box(
        modifier = modifier.onGloballyPositioned(positionedCallback)
    ) {
        content()
    }
}

/**
 * Marks the child as visible when the parent's visible range reaches past 40% of the
 * child's size and covers at least 60% of it.
 */
private fun onPositioned(
    hasPostedImpression: () -> Boolean,
    getPosition: (LayoutCoordinates) -> Number,
    getSize: (LayoutCoordinates) -> Number,
    getExtent: (LayoutCoordinates) -> Number,
    setVisibility: (Boolean) -> Unit
) = { childCoordinates: LayoutCoordinates ->
    if (!hasPostedImpression()) {
        val parentCoordinates = childCoordinates.parentLayoutCoordinates
        if (parentCoordinates != null) {
            val childPosition = getPosition(childCoordinates).toFloat()
            val childSize = getSize(childCoordinates).toInt().toFloat()
            val parentExtent = getExtent(parentCoordinates).toFloat()
            // A parent starting above or left of the root origin is treated as starting at zero.
            val parentPosition = getPosition(parentCoordinates).toFloat().coerceAtLeast(0f)

            // Example: a child at 500 with size 200 gives half 580 and full 620, so a parent at 0
            // with extent 600 fails the second test and extent 650 passes.
            val half = 0.4f * childSize + childPosition
            val full = childSize * 0.6f + childPosition

            setVisibility(parentPosition <= half && parentPosition + parentExtent >= full)
        }
    }
}
