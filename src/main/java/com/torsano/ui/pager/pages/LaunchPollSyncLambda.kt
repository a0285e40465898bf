/*
 * On each value, which it ignores, it launches playbackSetupAction on the view model's scope and
 * returns without waiting for it.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchPollSyncLambda(
    private val viewModel: PollCoordinator
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.viewModelScope.launch {
            playbackSetupAction(viewModel)
        }
    }
}
