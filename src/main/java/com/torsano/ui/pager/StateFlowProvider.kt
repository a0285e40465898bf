package com.torsano.ui.pager

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowProvider(
    private val viewModel: StoryPagerViewModel
) : Function0<StateFlow<*>> {
    override fun invoke(): StateFlow<*> {
        // Exposes finishEvents read-only, so callers cannot emit finish events through it.
        return viewModel.finishEvents.asStateFlow()
    }
}
