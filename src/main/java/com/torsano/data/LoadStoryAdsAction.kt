/*
 * Defers a call to loadStoryAds as a no-argument function; invoking it restarts storyAdsJob, which
 * fills storyAdsFirst, with page passed as the index argument.
 */
package com.torsano.data

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.stories.Story

internal class LoadStoryAdsAction(
    private val coordinator: AdsCoordinator,
    private val story: Story,
    private val page: Int,
    private val placement: List<StorytellerCategory>
) : () -> Unit {
    override fun invoke() {
        coordinator.loadStoryAds(story, page, placement)
    }
}
