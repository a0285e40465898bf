/*
 * Callback that stores a story, index and pages and calls AdsCoordinator.loadStoryAds with them
 * each time it is invoked.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class StoryRemoveAction(private val repository: AdsCoordinator,private val story: Story,private val index: Int,private val pages: List<Page>): () -> Unit {
    override fun invoke() {
        repository.loadStoryAds(story,index,pages)
    }
}
