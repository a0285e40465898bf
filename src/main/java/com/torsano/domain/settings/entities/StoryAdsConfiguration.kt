package com.torsano.domain.settings.entities

import com.torsano.domain.usecases.analytics.AnalyticsSection
import kotlinx.serialization.Serializable

/**
 * Where ads go in the story pager, from the settings' storyAds block.
 */
@Serializable
sealed class StoryAdsConfiguration {

    /** An ad story after stories. */
    @Serializable
    object BetweenStories : StoryAdsConfiguration()

    /** Ads between stories and between the pages of a story. */
    @Serializable
    data class BetweenStoriesAndPages(
        val enableAdAfterStoryCount: Int,
        val enableAdAfterPageCount: Int,
        val maxAdCount: Int,
    ) : StoryAdsConfiguration()

    /** Ads between the pages of a story only. */
    @Serializable
    data class BetweenPages(
        val enableAdAfterPageCount: Int,
        val maxAdCount: Int,
    ) : StoryAdsConfiguration()

    /**
     * Maps each ad placement subtype to its analytics section. The when is exhaustive, so a new
     * subtype needs its own branch here.
     */
    fun toAnalyticsType(): AnalyticsSection = when (this) {
        BetweenStories -> AnalyticsSection.BETWEEN_STORIES
        is BetweenStoriesAndPages -> AnalyticsSection.BETWEEN_STORIES_AND_PAGES
        is BetweenPages -> AnalyticsSection.BETWEEN_PAGES
    }
}
