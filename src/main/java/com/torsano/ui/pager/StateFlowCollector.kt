/*
 * Passes each audio focus manager event to an ActionSideEffectCollector, suspending the caller for
 * as long as collection runs.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope

internal class StateFlowCollector(private val viewModel: StoryViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.audioFocusManager
            .mutableEvents
            .collect(ActionSideEffectCollector(viewModel))
    }
}
