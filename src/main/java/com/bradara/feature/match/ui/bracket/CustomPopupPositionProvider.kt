/*
 * Places a Compose popup beside its anchor. It converts the dp offset to pixels, checks which
 * horizontal placements (start, center, end) fit the window, picks a vertical spot, and returns
 * the pixel offset. Before returning, it hands the chosen alignment, and whether the popup fits
 * below the anchor, to the constructor's callback.
 */
package com.bradara.feature.match.ui.bracket

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

@Immutable
internal data class CustomPopupPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPopupPositionFound: (Alignment.Horizontal, Boolean) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val offsetXValue = with(density) {
            contentOffset.x.roundToPx()
        }
        val offsetYValue = with(density) {
            contentOffset.y.roundToPx()
        }

        // Start is allowed only if the popup, shifted right of the anchor's left edge by the
        // offset, ends strictly before the window width.
        val canSpawnRightStandard = anchorBounds.left + offsetXValue + popupContentSize.width < windowSize.width
        val canSpawnLeftStandard = anchorBounds.left - offsetXValue - popupContentSize.width > 0
        val half = popupContentSize.width / 2
        val anchorCenterPos = (anchorBounds.right - anchorBounds.left) / 2 + anchorBounds.left
        // Both halves must lie strictly inside the window; with center 200 and width 200, the
        // window must be wider than 300.
        val canSpawnCenter = anchorCenterPos + half < windowSize.width && anchorCenterPos - half > 0

        val xStart = anchorBounds.left - offsetXValue
        // Centers the popup on the anchor's center, shifted by the offset. Example: center 200,
        // width 200, offset 8 gives 108.
        val xCenter = anchorCenterPos - popupContentSize.width / 2 + offsetXValue
        // Puts the popup's right edge at the anchor's right edge plus the offset: right 300,
        // offset 8, width 200 gives 108.
        val xEnd = anchorBounds.right + offsetXValue - popupContentSize.width

        val anchorBottomPos = anchorBounds.bottom
        val popUpWindowHeight = popupContentSize.height
        val screenHeight = windowSize.height
        val anchorTopPos = anchorBounds.top
        // Also true if the anchor's top is past the window bottom. With bottom 900, offset 8,
        // height 200 and top 850 in a 1000 window, 1108 exceeds 1000, so yAbove is used.
        val fitsBelowTrigger = anchorBottomPos + offsetYValue + popUpWindowHeight <= screenHeight || anchorTopPos > screenHeight

        val yBelow = anchorBottomPos + offsetYValue
        val yAbove = anchorBounds.top - offsetYValue - popUpWindowHeight
        val yCenter = anchorTopPos - popUpWindowHeight / 2 + 0


        // Y
        val yBelowForce = if (!fitsBelowTrigger) yAbove else yBelow
        // Tries the preferred side, then centered on the anchor's top edge, then pinned to the
        // window bottom, and keeps the first whose bottom edge fits.
        val yPosition = listOf(yBelowForce,yCenter,(screenHeight - popUpWindowHeight)).firstOrNull { y ->
            y + popUpWindowHeight <= screenHeight
        } ?: yAbove


        // Compute all possible horizontal combinations
        val alignments = listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)
        val xs = listOf(xStart, xCenter, xEnd)
        // Entries share an index across the three lists: Start pairs with the right-side check and
        // End with the left-side check.
        val available = listOf(canSpawnRightStandard, canSpawnCenter, canSpawnLeftStandard)

        // Filter to only valid ones that fit the window
        val validPlacements = available.indices
            .filter { i -> available[i] }
            .map { i -> alignments[i] to xs[i] }

        val chosen = validPlacements.firstOrNull() ?: run {
            // Fallback if none fit
            val fallbackIdx = when {
                canSpawnLeftStandard -> 0
                canSpawnRightStandard -> 2
                else -> 1
            }
            alignments[fallbackIdx] to xs[fallbackIdx]
        }

        onPopupPositionFound(chosen.first, fitsBelowTrigger)
        return IntOffset(chosen.second, yPosition)
    }
}
