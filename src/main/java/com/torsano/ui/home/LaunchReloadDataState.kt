/*
 * Callback whose every call starts a coroutine in the given scope running dataState.reloadData(),
 * returning without waiting for it to finish.
 */
package com.torsano.ui.home

import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchReloadDataState(
    private val scope: CoroutineScope,
    private val dataState: StorytellerDataState
): () -> Unit {
    override fun invoke() {
        scope.launch {
            dataState.reloadData()
        }
    }
}
