/*
 * Suspend effect-style callback that hands homeState.bind a lambda calling reloadData with the
 * stored view model, source id, state map and scope.
 */
package com.torsano.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import kotlinx.coroutines.CoroutineScope

internal class BindReloadDataCoroutine(
    val homeState: StorytellerHomeState,
    val viewModel: HomeViewModel2,
    val sourceId: String,
    val stateMap: SnapshotStateMap<String, StorytellerDataState>,
    val scope: CoroutineScope
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        homeState.bind {
            // reloadData receives the stored scope rather than effectScope.
            reloadData(viewModel, sourceId, stateMap, scope)
        }
    }
}
