/*
 * No-argument callback that holds a story, page, index and pages and forwards them to
 * AdsCoordinator.loadPageAdsAlternate when invoked.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class StoryPageDismissAction (private val repository: AdsCoordinator,private val story: Story,private val page: Page,private val index: Int,private val pages: List<Page>): () -> Unit {
    override fun invoke() {
        repository.loadPageAdsAlternate(story,page,index,pages)
    }
}
