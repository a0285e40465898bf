/*
 * Wraps StorytellerEntryPoint as a full-size, always expanded grid of clips. It passes the
 * caller's state, data model, delegate and optional search input straight through.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

/**
 * enabled makes the grid scroll by itself (a grid inside a scrolling screen passes false). The
 * entry point is always expanded.
 */
@Composable
fun StorytellerClipsGrid(
    modifier: Modifier,
    state: StorytellerGridState = rememberStorytellerGridState(),
    dataModel: StorytellerClipsDataModel,
    enabled: Boolean,
    delegate: StorytellerListViewDelegate,
    searchSettings: SearchInput? = null,
    showLabel: Boolean = true,
    showTitle: Boolean = true
) {
    // showLabel is passed as isGrid, showTitle as showHeader and enabled as isScrollableGrid.
    // fillMaxSize is appended after the caller's modifier.
    StorytellerEntryPoint(
        state = state,
        dataModel = dataModel,
        isGrid = showLabel,
        expanded = true,
        delegate = delegate,
        modifier = modifier.fillMaxSize(),
        showHeader = showTitle,
        isScrollableGrid = enabled,
        searchInput = searchSettings
    )
}
