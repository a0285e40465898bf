package com.torsano.ui.pager

import kotlinx.coroutines.cancelChildren

/**
 * On each reload of the pager's data source, the analytics collections that TrackingSetup
 * launched in the view model's child scope are cancelled; the scope itself stays usable.
 */
internal class CancelJobAction(private val viewModel: StoryPagerViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        viewModel.childScope.coroutineContext.cancelChildren()
    }
}
