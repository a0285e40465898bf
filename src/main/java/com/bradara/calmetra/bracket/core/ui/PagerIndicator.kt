/*
 * Draws a pager indicator: a Row of inactive dots with one active dot stacked over it in a Box and
 * moved sideways. The offset lambda calls pageIndicatorOffset, which reads the pager's current
 * page and scroll fraction, maps both through pageOffset to dot indices, and turns the result into
 * pixels.
 */
package com.bradara.calmetra.bracket.core.ui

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sign

/**
 * Row of inactive dots with a single active dot drawn on top of it and moved by `offset`
 * according to the pager position. [pageOffset] maps a page index to the dot index it lights up.
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageOffset: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current,
    inactiveColor: Color = activeColor,
    dotWidth: Dp = 8.dp,
    dotHeight: Dp = dotWidth,
    dotSpacing: Dp = dotWidth,
    shape: Shape = CircleShape,
) {
    val density = LocalDensity.current
    // Rounding width and spacing to whole pixels makes dotWidthPx + spacingPx the per-dot step
    // used for the active dot's x position.
    val dotWidthPx = density.run { dotWidth.roundToPx() }
    val spacingPx = density.run { dotSpacing.roundToPx() }

    val dot = Modifier
        .size(dotWidth, dotHeight)
        .background(inactiveColor, shape)

    // With CenterStart alignment, an x offset of 0 puts the active dot over the first inactive
    // dot.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dotSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (i in 0 until pageCount) {
                Box(modifier = dot)
            }
        }
        Box(
            modifier = Modifier
                .offset {
                    // The offset is computed in the lambda form, so scroll changes are read when
                    // the dot is placed on screen.
                    pageIndicatorOffset(
                        pageOffset = pageOffset,
                        pagerState = pagerState,
                        pageCount = pageCount,
                        spacingPx = spacingPx,
                        dotWidthPx = dotWidthPx,
                    )
                }
                .size(dotWidth, dotHeight)
                .then(if (pageCount > 0) Modifier.background(activeColor, shape) else Modifier),
        )
    }
}

// Interpolates the active dot between the current and the next mapped dot while scrolling
private fun pageIndicatorOffset(
    pageOffset: (Int) -> Int,
    pagerState: PagerState,
    pageCount: Int,
    spacingPx: Int,
    dotWidthPx: Int,
): IntOffset {
    val currentPage = pageOffset(pagerState.currentPage)
    val offsetFraction = pagerState.currentPageOffsetFraction
    // The sign of the fraction (-1, 0 or 1) picks the neighbouring page in the scroll direction;
    // at 0 the target is the current dot.
    val targetOffset = pageOffset(pagerState.currentPage + offsetFraction.sign.toInt())
    val dotDiff = targetOffset - currentPage
    // For example, page 2 mapped to dot 2, a fraction of 0.25 and a target of dot 3 give 2.25;
    // with 8px dots and 8px spacing, x = 36.
    val page = abs(offsetFraction) * dotDiff + currentPage
    // Clamps the position to the dot range; with a pageCount of 0 the range is 0..0.
    val offset = page.coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
    val x = (offset * (spacingPx + dotWidthPx)).toInt()
    return IntOffset(x, 0)
}
