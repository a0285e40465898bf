/*
 * Emits downstream, for each collected page, whether its storyId equals the view model's storyId;
 * a null page compares as a null id.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

class PageStoryMatchCollector(
    private val downstream: FlowCollector<Boolean>,
    private val pageState: StoryPageViewModel
) : FlowCollector<Page?> {
    override suspend fun emit(value: Page?) {
        downstream.emit(value?.storyId == pageState.storyId)
    }
}
