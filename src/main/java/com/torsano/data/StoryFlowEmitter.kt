package com.torsano.data

import com.torsano.domain.entities.stories.AutoReloadConfig

/**
 * Emits [update] into the shared [StoriesDataModel.pageEvents] flow.
 */
internal class StoryFlowEmitter(
    private val repository: StoriesDataModel,
    private val update: AutoReloadConfig
) {
    /**
     * Suspends until pageEvents accepts the update, so call it from a coroutine.
     */
    suspend operator fun invoke() = repository.pageEvents.emit(update)
}
