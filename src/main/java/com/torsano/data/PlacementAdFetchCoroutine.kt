/*
 * Same request as fetchPageAdSecond, but the returned page ad is stored in pageAdsFirst instead of
 * pageAdsSecond.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

suspend inline fun AdsCoordinator.fetchPageAdFirst(story: Story, page: Page, index: Int, pages: List<Page>) {
    pageAdsFirst = loadAdsBetweenPagesUseCase.requestPageAd(
        story, page, index, pages
    )
}
