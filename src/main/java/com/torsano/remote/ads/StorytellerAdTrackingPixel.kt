package com.torsano.remote.ads

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.api.TrackingPixelSerializer
import kotlinx.serialization.Serializable

/**
 * A URL to call when [eventType] happens on an ad.
 */
@Serializable
data class StorytellerAdTrackingPixel(
    @Serializable(with = TrackingPixelSerializer::class)
    val eventType: StorytellerUserActivity.EventType,
    val url: String,
) {
    /** The tracker as an ad result keeps it: its URL. */
    fun toEntity(): String = url
}
