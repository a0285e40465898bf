/*
 * Builds the search-results form of the clips grid as a single StorytellerEntryPoint call. That
 * call is always expanded, always shows a footer and is never a scrollable grid on its own, and
 * its list is driven by the LazyListState the caller supplies.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

@Composable
fun StorytellerClipsGridForSearch(
    modifier: Modifier,
    state: StorytellerGridState = rememberStorytellerGridState(),
    dataModel: StorytellerClipsDataModel,
    delegate: StorytellerListViewDelegate,
    enabled: Boolean = true,
    searchSettings: SearchInput?,
    searchLazyListState: LazyListState,
    weight: Float,
    showLabel: Boolean = true,
) {
    // Here enabled is passed as isGrid, showLabel as showHeader and weight as spacing.
    // searchSettings has no default, so callers must pass it, even if only as null.
    StorytellerEntryPoint(
        state = state,
        dataModel = dataModel,
        isGrid = enabled,
        expanded = true,
        delegate = delegate,
        modifier = modifier.fillMaxSize(),
        showHeader = showLabel,
        showFooter = true,
        isScrollableGrid = false,
        searchInput = searchSettings,
        spacing = weight,
        listState = searchLazyListState
    )
}
