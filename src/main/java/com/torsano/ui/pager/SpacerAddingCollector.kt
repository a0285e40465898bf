/*
 * Wraps each emitted story list in one Story.SPACER at each end before passing it downstream, so
 * an empty list becomes two spacers.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class SpacerAddingCollector(
    private val downstream: FlowCollector<List<Story>>,
    viewModel: StoryPagerViewModel
) : FlowCollector<List<Story>> {

    override suspend fun emit(value: List<Story>) {
        downstream.emit(
            (listOf(Story.SPACER) + value + listOf(Story.SPACER)).toList()
        )
    }
}
