/*
 * Wraps a collector so it passes on only page wrappers whose story id matches the fragment's
 * current story id and drops all others.
 */
package com.torsano.ui.pager

import com.torsano.data.PageWrapper
import kotlinx.coroutines.flow.FlowCollector

class StoryIdFilter(
    private val collector: FlowCollector<PageWrapper>,
    private val fragment: StoryFragment,
) : FlowCollector<PageWrapper> {
    override suspend fun emit(value: PageWrapper) {
        if (value.story.storyId == fragment.storyId.value) {
            collector.emit(value)
        }
    }
}
