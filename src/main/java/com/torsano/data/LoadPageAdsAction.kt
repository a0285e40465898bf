/*
 * Defers a call to loadAdsBetweenStories as a no-argument function, so invoking it cancels and
 * restarts the job that fills the coordinator's storyAdsSecond slot.
 */
package com.torsano.data

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.stories.Story

internal class LoadPageAdsAction(
    private val coordinator: AdsCoordinator,
    private val story: Story,
    private val storyIndex: Int,
    private val layout: List<StorytellerCategory>
) : () -> Unit {
    override fun invoke() {
        coordinator.loadAdsBetweenStories(story, storyIndex, layout)
    }
}
