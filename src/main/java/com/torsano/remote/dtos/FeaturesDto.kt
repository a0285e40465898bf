/*
 * Feature switches and optional paging, follow and ad settings decoded by kotlinx.serialization.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to false or null; followFrom is read from the followingFrom key.
 */
@Serializable
internal data class FeaturesDto(
    val enableSearch: Boolean = false,
    val enableCaptionsInClips: Boolean = false,
    val enableCaptionsInStories: Boolean = false,
    val paging: ClipPagingConfigDto? = null,
    @SerialName("followingFrom")
    val followFrom: String? = null,
    val nonSkippableAds: NonSkippableAdsConfigDto? = null
)
