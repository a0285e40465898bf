/*
 * Gives collectors the view model's finish events as a read-only stream.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class StateFlowProvider(
    private val viewModel: StoryPagerViewModel
) : Function0<SharedFlow<PendingStoryActionRequest>> {
    override fun invoke(): SharedFlow<PendingStoryActionRequest> {
        // Wrapping with asSharedFlow means callers can collect but cannot emit.
        return viewModel.finishEvents.asSharedFlow()
    }
}
