/*
 * Feeds the pages flow of one story into a collector: a null story emits a single null, and a
 * story missing from repository.storiesData throws IllegalStateException before anything is
 * emitted.
 */
package com.torsano.data

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class StoryDataFlowLambda(private val repository: StoriesDataModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        story: Story?
    ) {
        val innerFlow =
            if (story == null) {
                flowOf(null)
            } else {
                checkNotNull(repository.storiesData[story.id]) {
                    "storiesData does not contain storyId=${story.id}"
                }.pages
            }

        collector.emitAll(innerFlow)
    }
}
