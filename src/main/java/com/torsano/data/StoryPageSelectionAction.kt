/*
 * Callback that, when invoked, passes its captured story, page, index and pages to
 * AdsCoordinator.loadPageAds, repeating that call with the same values on every invoke.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class StoryPageSelectionAction(private val repository: AdsCoordinator,private val story: Story,private val page: Page,private val index: Int,private val pages: List<Page>): () -> Unit {
    override fun invoke() {
        repository.loadPageAds(story,page,index,pages)
    }
}
