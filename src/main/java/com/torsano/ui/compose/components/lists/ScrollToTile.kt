/*
 * Acts on a pending scroll target for a tile list. Without a search query it only reports the
 * fully visible tile. With a query it finds the target tile's grid row and, while resumed,
 * animates the list by the pixel gap between that row and the current scroll.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.search.SearchInput
import androidx.compose.ui.unit.Dp

internal suspend fun scrollToTile(
    scrollTile: MutableState<ScrollTileModel?>,
    searchQuery: SearchInput?,
    dataState: StorytellerDataState,
    isDarkTheme: Boolean,
    uiTheme: UiTheme,
    density: Density,
    listState: LazyListState,
    scrollOffset: Float,
    items: State<List<Tile>>,
    lifecycleState: MutableState<Lifecycle.State>,
    squareSize: MutableState<Dp>
) {
    // Nothing happens until a scroll target is set.
    val currentScrollTile = scrollTile.value ?: return

    if (searchQuery == null) {
        reportFullyVisibleTile(
            elements = items.value,
            lifecycleState = lifecycleState.value,
            dataState = dataState,
            currentScrollModel = currentScrollTile
        )

        return
    }

    val theme = if (isDarkTheme) uiTheme.dark else uiTheme.light
    val cols = theme.lists.grid.columns
    val colSpacing = with(density) { theme.lists.grid.spacing.toPx() }
    val rowSpacing = with(density) { squareSize.value.toPx() }

    // Row height in pixels is the square tile size plus the grid spacing; for example, 100px
    // squares with 8px spacing give 108px per row.
    val normalizedRowHeight = rowSpacing + colSpacing
    val currentState = lifecycleState.value
    // The current scroll is estimated as the first visible index times the row height plus that
    // item's offset, which treats each list item as one row of equal height.
    val lastScroll = listState.firstVisibleItemIndex * normalizedRowHeight + listState.firstVisibleItemScrollOffset
    if (currentState == Lifecycle.State.RESUMED) {
        if (currentScrollTile.index > -1) {
            // Integer division maps the index to a row: with 3 columns, index 7 is row 2. An index
            // of -1 skips the scroll.
            val currentRow = currentScrollTile.index / cols
            val y = (normalizedRowHeight * currentRow) + scrollOffset
            // Continuing the example, y is 2*108 + scrollOffset; with scrollOffset 0 and the list
            // at 100px, the list scrolls forward by 116px.
            val difference = y - lastScroll
            listState.animateScrollBy(difference, spring())
        }
    }
}
