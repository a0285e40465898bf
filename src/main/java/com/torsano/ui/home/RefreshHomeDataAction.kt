/*
 * Plain callback that reruns reloadData for one source with the captured view model, state map and
 * scope; it makes the same call BindReloadDataCoroutine hands to homeState.bind.
 */
package com.torsano.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import kotlinx.coroutines.CoroutineScope

internal class RefreshHomeDataAction(
    private val viewModel: HomeViewModel2,
    private val sourceId: String,
    private val stateMap: SnapshotStateMap<String, StorytellerDataState>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        reloadData(viewModel, sourceId, stateMap, scope)
    }
}
