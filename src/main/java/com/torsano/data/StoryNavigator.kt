package com.torsano.data

import com.torsano.domain.entities.OpenedReason
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Moves the story pager of one data scope: the pager's page-change callback asks for a story
 * change, and the pager activity acts on each request it collects from [events].
 */
class StoryNavigator @Inject constructor(val model: StoriesDataModel) {

    /** One request is kept while the pager activity is busy, so tryEmit from a callback is not lost. */
    val storyChangeRequestFlow = MutableSharedFlow<OpenRequest>(extraBufferCapacity = 1)

    val events: SharedFlow<OpenRequest> = storyChangeRequestFlow

    /** The pages shown now that take part in navigation. */
    val pagers: MutableSet<NavigationInterceptor> = mutableSetOf()

    /**
     * The active story is opened again for [reason] (an automatic playback restarting it), so the
     * pager and its analytics see the new reason; nothing happens while no story is active.
     */
    fun onOpened(reason: OpenedReason) {
        model.activeStoryFlow.value?.let { storyChangeRequestFlow.tryEmit(StoryChangeRequest(it, reason, false)) }
    }
}
