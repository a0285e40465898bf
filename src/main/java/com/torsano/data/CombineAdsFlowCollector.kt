/*
 * Turns each story and page pair into a BitmapWriter carrying the four ad slots of the store's
 * AdsCoordinator. Each slot goes through takeAdOrRequest, so an empty, idle slot starts its load
 * and contributes null to this emission, while a filled slot contributes its cached ad.
 */
package com.torsano.data

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class CombineAdsFlowCollector(
    private val downstream: FlowCollector<BitmapWriter>,
    private val store: StorytellerStore,
    private val layout: List<StorytellerCategory>
) : FlowCollector<Pair<Story, Page>> {
    override suspend fun emit(value: Pair<Story, Page>) {
        val (story, page) = value
        val ads = store.adsCoordinator
        // Read once per emission, so all four requests started in this pass use the same index.
        val index = store.adsCounter
        val p1 = AdsCoordinator.takeAdOrRequest(
            ads.pageAdsFirst,
            ads.pageAdsFirstJob,
            StoryPageDismissAction(ads, story, page, index, layout)
        )
        val p2 = AdsCoordinator.takeAdOrRequest(
            ads.pageAdsSecond,
            ads.pageAdsSecondJob,
            StoryPageSelectionAction(ads, story, page, index, layout)
        )
        val s1 = AdsCoordinator.takeAdOrRequest(
            ads.storyAdsFirst,
            ads.storyAdsJob,
            StoryRemoveAction(ads, story, index, layout)
        )
        val s2 = AdsCoordinator.takeAdOrRequest(
            ads.storyAdsSecond,
            ads.storyAdsSecondJob,
            StoryIndexAction(ads, story, index, layout)
        )
        // Emits on every pass, even when all four slots are null.
        val combined = BitmapWriter(page, story, p1, p2, s1, s2)
        downstream.emit(combined)
    }
}
