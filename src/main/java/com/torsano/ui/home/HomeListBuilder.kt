/*
 * Fills a lazy list with one StorytellerItem per home item. Each item's data state lives in the
 * shared stateMap under its itemId and is chosen as row or grid by layout. The removal callback
 * rewrites the view model's state flow instead of touching items, so this builder's own list stays
 * unchanged.
 */
package com.torsano.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.torsano.data.remote.model.home.LayoutType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.rememberStorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import kotlinx.coroutines.flow.update

internal class HomeListBuilder(
    private val items: List<HomeItem>,
    private val stateMap: SnapshotStateMap<String, StorytellerDataState>,
    private val theme: UiTheme?,
    private val viewModel: HomeViewModel2,
    private val style: StorytellerListViewStyle,
    private val stateCache: HashMap<String, Any>
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Lazy list keys must be unique, so two items with the same itemId would clash here.
        scope.items(
            count = items.size,
            key = { index -> HomeItemKeySelector(index, items[index]) },
            contentType = ContentState(items)
        ) { index ->
            val item = items[index]

            // Obtain or create the data state for this item
            val dataState = stateMap.getOrPut(item.itemId) {
                // Only ROW gets a row state and every other layout gets a grid state; the map
                // keeps it so later passes reuse it.
                if (item.layout == LayoutType.ROW) {
                    rememberStorytellerRowState(item.itemId)
                } else {
                    rememberStorytellerGridState(item.itemId)
                }
            }


            StorytellerItem(
                item = item,
                theme = theme ?: viewModel.themeHolder.defaultTheme(),
                style = style,
                dataState = dataState,
                index = index,
                stateCache = stateCache
            ) {
                // Remove this item from the home list
                viewModel.state.update {
                    // Filtering by itemId drops every item sharing that id, not just this index,
                    // and update applies the change atomically.
                    it.copy(items = it.items.filter { it.itemId != item.itemId })
                }
            }
        }
    }
}
