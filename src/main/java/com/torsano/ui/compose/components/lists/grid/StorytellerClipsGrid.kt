package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

/**
 * enabled only toggles the search bar. The entry point itself is always passed enabled = true.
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
    StorytellerEntryPoint(
        grid = state,
        model = dataModel,
        showLabel = showLabel,
        enabled = true,
        delegate = delegate,
        modifier = modifier.fillMaxSize(),
        showTitle = showTitle,
        searchBarEnabled = enabled,
        searchSettings = searchSettings
    )
}
