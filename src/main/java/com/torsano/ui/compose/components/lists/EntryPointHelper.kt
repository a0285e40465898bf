/*
 * Turns layout changes of a row or grid into sets of on-screen item indices and passes each set to
 * the entry point view model, collecting a snapshotFlow inside an effect for as long as the
 * composable stays composed.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow

import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

/**
 * Follows the indices of the items currently laid out on screen and hands every new set to the view model.
 */
@Composable
internal fun TrackVisibleItems(
    state: StorytellerDataState,
    entryPointViewModel: StorytellerEntryPointViewModel<*>
) {
    var visibleItemsState by remember { mutableStateOf(emptySet<Int>()) }

    // Any other data state returns before the effect starts, so nothing is tracked; snapshotFlow
    // emits only when the index set differs from the last one.
    val visibleItemsFlow = when (state) {
        is StorytellerRowState -> snapshotFlow { state.lazyListState.layoutInfo.visibleItemsInfo.map { it.index }.toSet() }
        is StorytellerGridState -> snapshotFlow { state.lazyGridState.layoutInfo.visibleItemsInfo.map { it.index }.toSet() }
        else -> return
    }

    // Keyed on state, so a new state cancels the old collection and starts a fresh one.
    LaunchedEffect(state) {
        visibleItemsFlow.collect {
            visibleItemsState = it
            // The view model receives indices, for example {0, 1, 2} when the first three items
            // are laid out.
            entryPointViewModel.setSeenStoryIds(it)
        }
    }
}
