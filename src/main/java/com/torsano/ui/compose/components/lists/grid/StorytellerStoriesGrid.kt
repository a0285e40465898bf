package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * state has no default here. enabled makes the grid scroll by itself, the entry point is always
 * expanded, and the title is always shown.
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
        state = state,
        dataModel = dataModel,
        isGrid = showLabel,
        expanded = true,
        delegate = delegate,
        modifier = modifier.fillMaxSize(),
        showHeader = true,
        isScrollableGrid = enabled
    )
}
