/*
 * Lays out horizontally scrolling rows with optional content pinned at the start edge on top of
 * them. ScrollableRow places a header, a scroller bounded to the available width and the pinned
 * row in one box. ScrollableRowWithFilter instead shrinks its leading spacer as the ScrollState it
 * is given advances. Once the scroll covers the collapsible width, it appends trailing space of
 * that same width.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp

@Composable
@Suppress("LongParameterList")
fun ScrollableRow(
    modifier: Modifier,
    scrollState: ScrollState,
    header: @Composable () -> Unit,
    scrollableContent: @Composable () -> Unit,
    rowContent: (@Composable RowScope.() -> Unit)?,
) {
    // BoxWithConstraints supplies maxWidth, so the scroller is bounded to the box width. Box
    // children overlap rather than stack.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        header()
        Row(
            modifier = Modifier
                .width(maxWidth)
                .horizontalScroll(scrollState),
        ) {
            scrollableContent()
        }
        // Drawn after the scroller, so the pinned row sits above it.
        rowContent?.let { rowContent ->
            Row(modifier = Modifier.align(alignment = Alignment.CenterStart)) {
                rowContent()
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Suppress("ModifierMissing", "LongParameterList")
@Composable
fun ScrollableRowWithFilter(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    startPadding: Dp,
    endPadding: Dp,
    scrollableContent: @Composable () -> Unit,
    rowContent: (@Composable RowScope.() -> Unit)? = null,
) {
    val density = LocalDensity.current
    // The Dp width the leading space can lose. It is zero or negative when endPadding is not
    // smaller than startPadding.
    val collapsibleWidth by remember(startPadding, endPadding) {
        derivedStateOf { startPadding - endPadding }
    }
    val collapsibleWidthPx by remember(collapsibleWidth) {
        derivedStateOf { with(density) { collapsibleWidth.toPx() } }
    }
    // Leading space shrinks from startPadding to endPadding while the row is scrolled
    val currentStartPadding by remember(scrollState.value, startPadding, endPadding, collapsibleWidthPx) {
        derivedStateOf {
            // Example: with startPadding 24dp, endPadding 8dp and density 2, the width is 32px. A
            // scroll of 16px gives fraction 0.5 and a padding of 16dp. A non-positive width skips
            // the division and uses endPadding at once.
            val fraction = if (collapsibleWidthPx > 0f) {
                (scrollState.value / collapsibleWidthPx).coerceIn(0f, 1f)
            } else {
                1f
            }
            lerp(startPadding, endPadding, fraction)
        }
    }
    // True from the point where the leading spacer has reached endPadding.
    val isCollapsed by remember(scrollState.value, collapsibleWidthPx) {
        derivedStateOf { scrollState.value >= collapsibleWidthPx }
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Overscroll effects are switched off for this scroller.
        CompositionLocalProvider(value = LocalOverscrollConfiguration provides null) {
            Row(modifier = Modifier.horizontalScroll(scrollState)) {
                Spacer(modifier = Modifier.width(currentStartPadding))
                scrollableContent()
                // Extra trailing space, as wide as the space the leading spacer lost, added once
                // collapsed.
                if (isCollapsed) {
                    Spacer(modifier = Modifier.width(collapsibleWidth))
                }
            }
        }
        rowContent?.let { rowContent ->
            Row(
                modifier = Modifier.align(alignment = Alignment.CenterStart), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                rowContent()
            }
        }
    }
}
