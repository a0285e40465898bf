/*
 * Forwards a story and page pair downstream only when the store's pageFilter accepts the page,
 * which may be null; rejected pairs are dropped without any signal.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class FilterPagesFlowCollector(
    private val downstream: FlowCollector<Pair<Story, Page?>>,
    private val adsRepository: StorytellerStore
) : FlowCollector<Pair<Story, Page?>> {
    override suspend fun emit(value: Pair<Story, Page?>) {
        val (story, page) = value
        val result = if (adsRepository.pageFilter.accepts(page)) Pair(story, page) else null
        result?.let { downstream.emit(it) }
    }
}
