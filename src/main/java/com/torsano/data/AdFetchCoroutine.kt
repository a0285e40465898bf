/*
 * Suspending extension on AdsCoordinator that asks loadAdsBetweenPagesUseCase for a page ad and
 * overwrites pageAdsSecond with the result.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

suspend inline fun AdsCoordinator.fetchPageAdSecond(story: Story, page: Page, index: Int, pages: List<Page>) {
        pageAdsSecond = loadAdsBetweenPagesUseCase.requestPageAd(
            story, page, index, pages
        )
    }
