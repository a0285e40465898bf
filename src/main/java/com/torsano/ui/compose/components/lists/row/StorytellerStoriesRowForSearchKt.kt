/*
 * Renders a search-result stories row by forwarding to StorytellerEntryPoint as a non-grid list,
 * filling the width at a fixed 105.dp height, with the footer always shown.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

/**
 * The caller's showHeader is passed on as the expanded flag, while isFocused is what decides
 * whether the header is shown.
 */
@Composable
fun StorytellerStoriesRowForSearch(
    modifier: Modifier,
    state: StorytellerRowState,
    dataModel: StorytellerStoriesDataModel,
    delegate: StorytellerListViewDelegate,
    searchOptions: SearchInput?,
    showHeader: Boolean,
    isFocused: Boolean
) = StorytellerEntryPoint(
    state = state,
    dataModel = dataModel,
    isGrid = false,
    expanded = showHeader,
    delegate = delegate,
    modifier = modifier
        .fillMaxWidth()
        .height(105.dp),
    showHeader = isFocused,
    showFooter = true,
    searchInput = searchOptions,
)
