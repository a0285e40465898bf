package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The story ads block of the settings' adConfig: which placement, after how many stories and
 * pages, and the most ads (a missing limit reads as 0).
 */
@Serializable
internal data class StoryAdsConfigurationDto(
    val type: StoryAdsTypeDto,
    val storyInterval: Int = 0,
    val pageInterval: Int = 0,
    val limit: Int? = null,
) {
    @Serializable
    enum class StoryAdsTypeDto {
        BetweenStories,
        BetweenStoriesAndPages,
        BetweenPages,
        Disabled,
    }
}
