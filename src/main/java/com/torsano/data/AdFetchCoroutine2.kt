/*
 * Suspending AdsCoordinator extension that requests a story ad from loadAdsBetweenStoriesUseCase
 * and overwrites storyAdsSecond with the returned value.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

suspend inline fun AdsCoordinator.fetchStoryAdSecond(story: Story, index: Int, pages: List<Page>) {
    storyAdsSecond = loadAdsBetweenStoriesUseCase.requestStoryAd(
        story, index, pages
    )
}
