/*
 * Draws one inactive dot per page in a row and overlays a single active dot that slides
 * horizontally as the pager scrolls. The overlay's position is computed by pageIndicatorOffset
 * from the pager's current page and offset fraction, passed through indexMapper so pager pages can
 * map to other dot positions. The result is clamped to the dot range, so the active dot never
 * leaves the row.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sign

@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    indexMapper: (Int) -> Int = ::passThroughIndex,
    activeColor: Color = LocalContentColor.current,
    inactiveColor: Color = activeColor,
    dotWidth: Dp = 8.dp,
    dotHeight: Dp = dotWidth,
    dotSpacing: Dp = dotWidth,
    shape: Shape = CircleShape,
) {
    // Pixel sizes are needed because the offset lambda must return an IntOffset rather than Dp
    // values.
    val density = LocalDensity.current
    val dotWidthPx = with(density) { dotWidth.roundToPx() }
    val dotSpacingPx = with(density) { dotSpacing.roundToPx() }
    val dotModifier = Modifier
        .size(width = dotWidth, height = dotHeight)
        .background(color = inactiveColor, shape = shape)

    Box(modifier, contentAlignment = Alignment.CenterStart) {
        // Inactive indicators (dots)
        Row(
            horizontalArrangement = Arrangement.spacedBy(dotSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(pageCount) {
                Box(dotModifier)
            }
        }
        // Active indicator
        Box(
            modifier = Modifier
                .offset {
                    // The lambda form of offset reads the pager state while placing the dot, so it
                    // moves as the pager scrolls.
                    pageIndicatorOffset(
                        indexMapper,
                        pagerState,
                        pageCount,
                        dotSpacingPx,
                        dotWidthPx,
                        this,
                    )
                }
                .size(width = dotWidth, height = dotHeight)
                .then(
                    when {
                        // With zero pages no dots are drawn, so the active box gets no background
                        // and stays invisible.
                        pageCount > 0 -> Modifier.background(color = activeColor, shape = shape)
                        else -> Modifier
                    },
                ),
        )
    }
}

private fun passThroughIndex(index: Int): Int = index

private fun pageIndicatorOffset(
    indexMapper: (Int) -> Int,
    pagerState: PagerState,
    pageCount: Int,
    dotSpacingPx: Int,
    dotWidthPx: Int,
    density: Density,
): IntOffset {
    // Interpolates toward the neighbouring page on the side of the scroll. With the identity
    // mapper, page 2 and fraction -0.25 give sign -1, so (1 - 2) * 0.25 = -0.25 and the index
    // becomes 1.75. A fraction of 0 gives sign 0, which adds nothing.
    var currentPageIndex = indexMapper(pagerState.currentPage).toFloat()
    val scrollOffset = pagerState.currentPageOffsetFraction.let {
        val scrollOffsetValue = indexMapper(pagerState.currentPage + it.sign.toInt()) - currentPageIndex
        scrollOffsetValue * abs(it)
    }
    currentPageIndex += scrollOffset
    // Flooring at 0 keeps the clamp range valid when pageCount is 0, because coerceIn throws if
    // the maximum is below the minimum.
    val lastIndex = (pageCount - 1).coerceAtLeast(0)
    // Each dot step is width plus spacing. With 8px each, index 1.75 gives x = 16 * 1.75 = 28px.
    return IntOffset(
        x = ((dotSpacingPx + dotWidthPx) * currentPageIndex.coerceIn(0f, lastIndex.toFloat())).toInt(),
        y = 0,
    )
}
