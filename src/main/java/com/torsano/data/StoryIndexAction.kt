/*
 * Deferred action that captures a story, index and pages, and on invoke calls the coordinator's
 * loadAdsBetweenStories with those captured values.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class StoryIndexAction(private val repository: AdsCoordinator,private val story: Story,private val index: Int,private val pages: List<Page>): () -> Unit {
    override fun invoke() {
        repository.loadAdsBetweenStories(story,index,pages)
    }
}
