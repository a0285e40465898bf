/*
 * Passes each value of the view model's story timer flow to an EventCollector for the activity;
 * launchIn starts collecting in the given scope and returns at once.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class EventFlowCollector(private val activity: StoryPagerActivity) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity
            .pagerViewModel
            .value
            .storyTimerLazy.value
            .onEach(EventCollector(activity))
            .launchIn(coroutineScope)
    }
}
