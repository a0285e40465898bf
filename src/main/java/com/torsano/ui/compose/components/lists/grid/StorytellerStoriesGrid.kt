package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * state has no default here. enabled only toggles the search bar, the entry point is always
 * enabled, and the title is always shown.
 */
@Composable
fun StorytellerStoriesGrid(
    modifier: Modifier,
    state: StorytellerGridState,
    dataModel: StorytellerStoriesDataModel,
    enabled: Boolean,
    delegate: StorytellerListViewDelegate,
    showLabel: Boolean = true
) {
    StorytellerEntryPoint(
        grid = state,
        model = dataModel,
        showLabel = showLabel,
        enabled = true,
        delegate = delegate,
        modifier = modifier.fillMaxSize(),
        showTitle = true,
        searchBarEnabled = enabled
    )
}
