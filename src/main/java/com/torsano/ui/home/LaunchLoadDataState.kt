/*
 * Each call launches a coroutine in the given scope that runs dataState.reloadData(); the call
 * returns without awaiting it.
 */
package com.torsano.ui.home

import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchLoadDataState(
    private val scope: CoroutineScope,
    private val dataState: StorytellerDataState
): () -> Unit {
    override fun invoke() {
        scope.launch {
            dataState.reloadData()
        }
    }

}
