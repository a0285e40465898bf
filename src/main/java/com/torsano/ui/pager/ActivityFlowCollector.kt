/*
 * Sends each page event from the pager view model to a PageEventHandler, collecting in the given
 * scope; launchIn returns without waiting.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ActivityFlowCollector(private val activity: StoryPagerActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity.pagerViewModel.value.pageEventsFlow.onEach(PageEventHandler(activity))
            .launchIn(coroutineScope)
    }
}
