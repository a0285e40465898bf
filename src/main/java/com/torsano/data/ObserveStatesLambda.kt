/*
 * Combines the active story with its state and sends each update through HandleStatesUpdate.
 * combine waits until both flows have emitted, then emits the latest pair on every change. The
 * pairs pass through StoryStatesFlow, StorePagesFlow and StoryPagesFlow in that order. The
 * collection runs in the receiver scope and replaces any earlier collectJob.
 */
package com.torsano.data

import com.torsano.domain.ads.ports.StorytellerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun ObserveStates(
    owner: StorytellerStore,
    modules: List<StorytellerModule>
): suspend CoroutineScope.() -> Unit = {
    val activeStoryFlow = owner.storiesDataModel.activeStoryFlow
    val activeStoryStateFlow = owner.storiesDataModel.activeStoryState

    val combinedFlow = combine(activeStoryFlow, activeStoryStateFlow, CombineActiveStory())
    val storyStatesFlow = StoryStatesFlow(combinedFlow, owner, modules)
    val storePagesFlow = StorePagesFlow(storyStatesFlow, owner)
    val storyPagesFlow = StoryPagesFlow(storePagesFlow, owner, modules)

    val job = storyPagesFlow
        .onEach(HandleStatesUpdate(owner, modules))
        .launchIn(this)

    // Only one collection runs at a time: the previous one is cancelled and replaced.
    owner.collectJob?.cancel()
    owner.collectJob = job
}
