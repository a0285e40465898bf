/*
 * Reports a one-time impression for composed content once it has stayed centred within its
 * parent's extent for a set delay. An onGloballyPositioned callback on the wrapping Box compares
 * the child's root position and size along the chosen axis with the parent's, and stores the
 * result in the visible state. A LaunchedEffect keyed on that state waits out the delay, then sets
 * impressionTriggered, which stops further position checks, and calls onImpression.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.impression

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
 * Visibility must hold this long, because a change in visible before it ends cancels the wait.
 */
private const val IMPRESSION_DELAY_MS = 300L

@Composable
fun ImpressionProvider(
    onImpression: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Vertical,
    isImpressionTrackingActive: Boolean = true,
    content: @Composable () -> Unit
) {
    // With no listener both flags start true, so position checks are skipped from the start.
    var impressionTriggered by remember { mutableStateOf(onImpression == null) }
    var visible by remember { mutableStateOf(onImpression == null) }

    val isVertical = orientation == Orientation.Vertical
    // Keyed on the axis, so the same lambdas are kept across recompositions.
    val coordsToPosition = remember(isVertical) {
        { coords: LayoutCoordinates -> getAxisPosition(isVertical, coords) }
    }
    val coordsToSize = remember(isVertical) {
        { coords: LayoutCoordinates -> getAxisSize(isVertical, coords) }
    }
    val axisLength = remember(isVertical) {
        { coords: LayoutCoordinates -> coords.axisLength(isVertical) }
    }

    LaunchedEffect(visible, isImpressionTrackingActive) {
        // Also returns while tracking is inactive, and re-enabling tracking restarts the wait if
        // the content is still visible.
        if (!visible || !isImpressionTrackingActive) return@LaunchedEffect
        delay(IMPRESSION_DELAY_MS)
        impressionTriggered = true
        onImpression?.invoke()
    }

    Box(
        modifier = modifier.onGloballyPositioned {
            if (!impressionTriggered) {
                val parentCoords = it.parentLayoutCoordinates ?: return@onGloballyPositioned
                val childPos = coordsToPosition(it)
                val childSize = coordsToSize(it)
                val parentLength = axisLength(parentCoords)
                // Negative parent offsets are clamped to 0. Example: a child at 100 with height
                // 200 needs the parent to start at or before 180 and end at or after 220, so a
                // parent from 0 with length 250 passes and one with length 200 fails.
                val childPosInParent = coordsToPosition(parentCoords).coerceAtLeast(0f)

                // Visible when the parent covers the band between 40% and 60% of the child along the axis.
                visible = childPosInParent <= (childPos + childSize * 0.4f) &&
                        childPosInParent + parentLength >= childPos + childSize * 0.6f
            }
        }
    ) {
        content()
    }
}

private fun getAxisPosition(isVertical: Boolean, coords: LayoutCoordinates): Float {
    val position = coords.positionInRoot()
    return if (isVertical) position.y else position.x
}

/**
 * Size in whole pixels, taken from the layout size rather than from root bounds.
 */
private fun getAxisSize(isVertical: Boolean, coords: LayoutCoordinates): Int =
    if (isVertical) coords.size.height else coords.size.width

/**
 * Length of the bounds in root coordinates along the axis, as a Float.
 */
private fun LayoutCoordinates.axisLength(isVertical: Boolean): Float {
    val bounds = boundsInRoot()
    return if (isVertical) bounds.bottom - bounds.top else bounds.right - bounds.left
}
