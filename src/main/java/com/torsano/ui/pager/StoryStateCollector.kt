/*
 * Pairs the latest values of activeStoryFlow and activeStoryState, once both have emitted, and
 * passes each pair to one PlaycardUpdater, collecting in the given scope until it is cancelled.
 */
package com.torsano.ui.pager

import com.torsano.data.StoriesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

internal class StoryStateCollector(
    private val viewModel: StoriesDataModel,
    private val activity: StoryPagerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.activeStoryFlow.combine(
            viewModel.activeStoryState,
            PlaycardUpdater(activity)
        ).launchIn(scope)
    }
}
