/*
 * Renders the default stories row through StorytellerEntryPoint as a non-grid list with the header
 * always on; unlike the search row, it passes no showFooter and makes its fixed height depend on
 * the tile limit.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

@Composable
fun StorytellerStoriesRow(
    modifier: Modifier = Modifier,
    state: StorytellerRowState = rememberStorytellerRowState(),
    dataModel: StorytellerStoriesDataModel,
    delegate: StorytellerListViewDelegate,
    searchOptions: SearchInput? = null,
    showHeader: Boolean = true,
) {
    // The value comes from wrapping dataModel.visibleTiles in VisibleTiles; its negation is the
    // condition given to applyIf for the fixed height below.
    val hasTiles = VisibleTiles(dataModel.visibleTiles).isLimited

    // showHeader is always true here, unlike the search variant, which takes it from its caller.
    StorytellerEntryPoint(
        state = state,
        dataModel = dataModel,
        isGrid = false,
        expanded = showHeader,
        delegate = delegate,
        modifier = modifier.applyIf(!hasTiles) {
            // Unlike the search row, no fillMaxWidth is added; this 105.dp height is the block
            // that applyIf receives with !hasTiles.
            this.height(105.dp)
        },
        showHeader = true,
        searchInput = searchOptions,
    )
}
