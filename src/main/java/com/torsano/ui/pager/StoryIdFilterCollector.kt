/*
 * A flow collector that forwards only Story values whose id matches the fragment's current
 * storyId.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

class StoryIdFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val pagerState: StoryFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Story, null included, throws ClassCastException.
        val event = value as Story
        // storyId is read again on every emission, so the filter follows changes to it.
        if (event.id == pagerState.storyId.value) {
            downstream.emit(event)
        }
    }
}
