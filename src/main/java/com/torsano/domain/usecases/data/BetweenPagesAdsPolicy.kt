/*
 * Decides whether an ad should be shown at a given page, following the story ads setting read on
 * each call. Without the BetweenPages setting, the answer comes from the ads repository's page
 * lists and the page's place in its story. With it, only the shared page counter, the start index
 * and the interval matter.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.BetweenStoryPagesAdsCounter
import com.torsano.data.StoriesDataModel
import com.torsano.data.StoryAdsRepository
import com.torsano.data.StoryAdsRepositoryImpl
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.settings.SettingsRepositoryImpl
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.StoryAdsConfiguration

class BetweenPagesAdsPolicy(
    private val storyAdsRepository: StoryAdsRepository,
    private val storiesDataModel: StoriesDataModel,
    private val settingRepository: SettingsRepository2,
    private val betweenStoryPagesAdsCounter: BetweenStoryPagesAdsCounter
) {

    fun shouldShowAd(page: Page): Boolean {
        val adPolicy = settingRepository.getSettings().adConfig.storyAds

        if (adPolicy !is StoryAdsConfiguration.BetweenPages) {
            // Requires the repository to be a StoryAdsRepositoryImpl, since any other
            // implementation makes this cast throw.
            val isAd = (storyAdsRepository as StoryAdsRepositoryImpl).let {
                it.pageIdsWithAds.contains(page.id) && !it.dismissedPageIds.contains(page.id)
            }
            val story = storiesDataModel.findStory(storyId = page.storyId) ?: return false
            val pages = story.pages.distinctBy { it.id }
            val index = pages.indexOfFirst { it.id == page.id }
            if (index == -1) return false
            val isNextPageAd = pages.getOrNull(index + 1)?.isNativeAd ?: false
            return isAd && !isNextPageAd
        }

        val count = betweenStoryPagesAdsCounter.count
        val startIndex = adPolicy.startIndex

        // Shows an ad at startIndex and at every interval after it: startIndex 2 and interval 3
        // give true at counts 2, 5 and 8. Counts below startIndex are excluded even when the
        // remainder is zero.
        return count == startIndex || ((count - startIndex).rem(adPolicy.interval) == 0 && count > startIndex)
    }
}
