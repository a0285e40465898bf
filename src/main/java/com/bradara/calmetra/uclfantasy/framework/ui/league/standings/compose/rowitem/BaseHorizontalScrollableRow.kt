/*
 * Lays out one fixed-height leaderboard row in which a fixed-width pinned area is drawn on top of
 * a horizontally scrolling strip. The outer Box stacks the pinned box above a full-size Row, which
 * holds a leading spacer, a 1dp divider and the scrolling content. The caller owns the
 * ScrollState, which both moves the content and decides whether the divider is visible.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * Sizes are plain Float values in dp units and are turned into Dp with .dp where they are used.
 */
val LEADERBOARD_ROW_ITEM_HEIGHT = 60f
val COLLAPSING_VIEW_WIDTH = 190f
val EMOTICON_IMAGE_SIZE = 36f
val SPACER_SIZE_BETWEEN_EMOJI_AND_NAME = 8f

@Composable
fun BaseHorizontalScrollableRow(
    modifier: Modifier = Modifier,
    collapsingComposable: @Composable BoxScope.() -> Unit,
    scrollingRowComposable: @Composable RowScope.() -> Unit,
    scrollState: ScrollState
) {

    Box(
        modifier = modifier.height(LEADERBOARD_ROW_ITEM_HEIGHT.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // zIndex 1 draws the pinned area above the scrolling Row, so content scrolled under it
        // stays hidden.
        Box(
            modifier = Modifier
                .width(COLLAPSING_VIEW_WIDTH.dp)
                .zIndex(1f),

            ) {
            collapsingComposable.invoke(this)
        }
        // Providing null disables the overscroll effect for the horizontal scroll inside this
        // subtree.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Row(
                modifier = Modifier
                    .zIndex(0f)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reserves 190 - 36 - 8 = 146dp, so the strip starts 44dp before the pinned area's
                // right edge and is overlapped there.
                Spacer(modifier = Modifier.width((COLLAPSING_VIEW_WIDTH - EMOTICON_IMAGE_SIZE - SPACER_SIZE_BETWEEN_EMOJI_AND_NAME).dp))
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        // The divider only shows once the row has scrolled past the emoticon
                        .graphicsLayer {
                            // scrollState.value is in pixels, so the 52dp threshold is converted
                            // first; at density 2 the divider appears from 104px. Reading it in
                            // graphicsLayer means a scroll change only redraws this layer.
                            alpha = if (scrollState.value >= (EMOTICON_IMAGE_SIZE + 16).dp.toPx()) {
                                1f
                            } else {
                                0f
                            }
                        }
                        .background(theme.colors.neutral.ui01, RectangleShape)
                )
                Row(
                    modifier = Modifier
                        .horizontalScroll(scrollState)
                        .padding(start = 36.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    scrollingRowComposable.invoke(this)
                }
            }
        }
    }
}
