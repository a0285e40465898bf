package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * The story and clip ad placements; each is null when that kind of ad is off.
 */
@Serializable
data class AdConfiguration(
    val storyAds: StoryAdsConfiguration? = null,
    val clipAds: ClipAdsConfiguration? = null,
)
