package com.torsano.remote.dtos

import com.torsano.remote.ads.StorytellerAdTrackingPixel
import kotlinx.serialization.Serializable

/**
 * An ad as the ads endpoints send it: [type] is its image and [url] its video, [duration] is in
 * seconds, and [action] is what its button does.
 */
@Serializable
data class StorytellerAdDto(
    val id: String,
    val advertiserName: String = "",
    val type: String = "",
    val url: String = "",
    val duration: Int = 0,
    val action: Action? = null,
    val trackingPixels: List<StorytellerAdTrackingPixel> = emptyList(),
) {
    /** The button of an ad: [urlOrStoreId] holds a store id for a STORE action, else a URL. */
    @Serializable
    data class Action(
        val type: String? = null,
        val text: String? = null,
        val url: String? = null,
        val urlOrStoreId: String? = null,
        val sheetSize: Int? = null,
    )

    fun trackingPixelEntities(): List<String> = trackingPixels.map { it.toEntity() }
}
