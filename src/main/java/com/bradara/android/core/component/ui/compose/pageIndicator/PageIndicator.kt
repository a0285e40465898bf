/*
 * Draws a row of page dots on a Canvas and supplies the rules that classify and size each dot.
 * PageIndicator caps the dot count and converts its dp measurements to pixels. It passes them,
 * with the colors and the current-page State, to a remembered PageIndicatorDrawBlock, which
 * becomes the Canvas draw lambda. dotStateFor gives each page a DotState from its distance to the
 * selected page, dotScale and dotSize turn that state into numbers, and drawRoundedDot paints one
 * pill-shaped dot.
 */
package com.bradara.android.core.component.ui.compose.pageIndicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.pageindicator.PageIndicatorDrawBlock

const val MAX_DOTS = 5

@Composable
fun PageIndicator(
    pageCount: Int,
    currentPageFraction: State<Float>,
    scrollOffset: Float,
    modifier: Modifier,
    selectedColor: Color,
    unselectedColor: Color,
    maxDots: Int = MAX_DOTS,
    selectedDotWidth: Dp = 20.dp,
    dotSize: Dp = 8.dp,
    dotRadius: Dp = 5.dp,
    dotSpacing: Dp = 8.dp,
    dotCenterOffset: Dp = dotSize / 2
) {
    // When there are more pages than maxDots, an even cap drops by one so the visible count is
    // odd: maxDots 4 with 10 pages shows 3 dots, while 3 pages under the default cap shows all 3.
    val visibleDots = if (maxDots >= pageCount) {
        pageCount
    } else {
        if (maxDots % 2 == 0) maxDots -1 else maxDots
    }
    // Pixel values come from the current density, so a density change gives new remember keys and
    // a rebuilt draw block.
    val density = LocalDensity.current
    val dotSizePx = with(density) { dotSize.toPx() }
    val dotSpacingPx = with(density) { dotSpacing.toPx() }
    val selectedDotWidthPx = with(density) { selectedDotWidth.toPx() }
    val dotRadiusPx = with(density) { dotRadius.toPx() }
    val dotCenterOffsetPx = with(density) { dotCenterOffset.toPx() }

    // Half the dot size rounds the dot ends into a pill.
    val dotCenter = CornerRadius(dotCenterOffsetPx, dotCenterOffsetPx)

    // The draw block is rebuilt whenever any key changes. currentPageFraction is keyed by its
    // State object, not by its current value. scrollOffset is the selected dot's fill (0 to 1).
    val drawBlock = remember(
        currentPageFraction,
        visibleDots,
        pageCount,
        dotSizePx,
        dotSpacingPx,
        selectedDotWidthPx,
        dotRadiusPx,
        selectedColor,
        unselectedColor,
        scrollOffset,
        dotCenter
    ) {
        PageIndicatorDrawBlock(
            currentPageFraction,
            visibleDots,
            pageCount,
            dotSizePx,
            dotSpacingPx,
            selectedDotWidthPx,
            dotRadiusPx,
            selectedColor,
            unselectedColor,
            scrollOffset,
            dotCenter
        )
    }

    // The width fits visibleDots dots plus the gaps between them: five 8dp dots with 8dp spacing
    // give 40 + 32 = 72dp, and the height is one dot.
    Canvas(
        modifier = modifier
            .width((dotSize * visibleDots) + (dotSpacing * (visibleDots - 1)))
            .height(dotSize),
        onDraw = drawBlock
    )
}

/**
 * Classifies page index against selectedPage for a window of visibleDots. With 10 pages, 5 visible
 * dots and page 5 selected, pages 4 to 6 match the first Normal case. Pages 3 and 7 fall through
 * to SmallEdge because their window still reaches page 5, and every other page is Invisible.
 */
fun dotStateFor(
    pageCount: Int,
    visibleDots: Int,
    selectedPage: Int,
    index: Int,
): DotState {
    val smallEdgeCapacity = visibleDots / 2
    val (startVisibleDot, endVisibleDot) = calculateVisibleDotIndices(
        visibleDots = visibleDots,
        index = index,
        pageCount = pageCount
    )
    return when {
        index == selectedPage -> {
            DotState.Selected
        }
        (-(smallEdgeCapacity - 1) until smallEdgeCapacity).contains(index - selectedPage) -> {
            DotState.Normal
        }
        (index + smallEdgeCapacity >= pageCount &&
                selectedPage > index - ((visibleDots - (pageCount - index - 1)) - 1)) -> {
            DotState.Normal
        }
        (index - smallEdgeCapacity <= 0 &&
                selectedPage < visibleDots - index - 1 + index) -> {
            DotState.Normal
        }
        (index + smallEdgeCapacity == selectedPage &&
                selectedPage == pageCount - 1) -> {
            DotState.Normal
        }
        // When every page fits, any dot not matched above is Normal, so SmallEdge and Invisible
        // never occur.
        visibleDots == pageCount -> {
            DotState.Normal
        }
        (startVisibleDot..endVisibleDot).contains(selectedPage) -> {
            DotState.SmallEdge
        }
        else -> {
            DotState.Invisible
        }
    }
}

/**
 * The first and last page of the window of [visibleDots] dots centred on [index]; they may lie
 * outside 0 until [pageCount], and callers clamp them.
 */
fun calculateVisibleDotIndices(visibleDots: Int, index: Int, pageCount: Int): Pair<Int, Int> =
    (index - visibleDots / 2) to (index + visibleDots / 2)

fun dotScale(
    state: DotState,
    normalScale: Float,
    smallEdgeScale: Float
): Float {
    // Only SmallEdge uses its own scale, and Invisible yields 0.
    return when (state) {
        DotState.Selected -> {
            normalScale
        }
        DotState.Normal -> {
            normalScale
        }
        DotState.SmallEdge -> {
            smallEdgeScale
        }
        DotState.Invisible -> {
            0f
        }
    }
}

fun dotSize(
    state: DotState,
    selected: Float,
    normal: Float,
    smallEdge: Float
): Float {
    // Unlike dotScale, Selected gets its own value here, and Invisible yields 0.
    return when (state) {
        DotState.Selected -> {
            selected
        }
        DotState.Normal -> {
            normal
        }
        DotState.SmallEdge -> {
            smallEdge
        }
        DotState.Invisible -> {
            0f
        }
    }
}

// Clips to the full rounded dot first and then draws the horizontally scaled dot inside
// that clip, so scaling the width does not change the corner radius.
fun DrawScope.drawRoundedDot(
    size: Size,
    scaleX: Float,
    radius: CornerRadius,
    color: Color
) {
    val clipPath = Path().apply {
        this.addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = Offset.Zero,
                    size = size
                ),
                cornerRadius = radius
            )
        )
    }

    clipPath(clipPath) {
        // The fill starts at the clip's top-left corner, so a scaleX below 1 shortens it from the
        // right, and any part past the full width is clipped away.
        drawRoundRect(
            color = color,
            size = Size(width = size.width * scaleX, height = size.height),
            cornerRadius = radius
        )
    }
}
