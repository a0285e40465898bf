/*
 * Video detail record read from JSON, with read-only properties derived from attributes and files
 * when the object is constructed. hlsStreamUrl is transient and is excluded from JSON.
 * pickPhotoUrl takes the first media group entry of the document and picks a photo variant from
 * the media height and width.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.core.network.misc.Environment
import java.util.Date

@JsonClass(generateAdapter = true)
data class VideoDetailData(
    val id: String,
    val attributes: VideoAttributes,
    val files: Files<VideoDetailDocument>,
    val title: String,
    val summary: String,
    val url: String? = null,
    /** Not in the JSON: the video service copies in the stream url of the video's access rights. */
    @Transient
    val hlsStreamUrl: String? = null,
) {
    /**
     * Null if any step from files down to the document is missing.
     */
    val document: VideoDetailDocument? = files.contentDotJson?.data?.document

    val publicationDate: Date = attributes.publicationDate
    val headline: String? = attributes.main.subType
    val kicker: String? = attributes.main.section
    /**
     * secondaryRatio holds the media height string and primaryRatio the width string.
     */
    val secondaryRatio: String? = attributes.mediaInfo?.height
    val primaryRatio: String? = attributes.mediaInfo?.width
    /**
     * A single sponsor takes priority; otherwise the first entry's sponsorCode is used, or null
     * when the list is empty or absent.
     */
    val sponsor = attributes.sponsor ?: attributes.sponsors?.firstOrNull()?.sponsorCode
    val hashtags = attributes.hashtags

    // Picks the photo variant by comparing the media height with its width
    fun pickPhotoUrl(environment: Environment): String? {
        val width = attributes.mediaInfo?.width?.toDouble()
        val height = attributes.mediaInfo?.height?.toDouble()

        return when {
            // If either dimension is missing, the regular image URL is used.
            width == null || height == null -> document
                ?.mediagroup
                ?.firstOrNull()
                ?.let { PhotoContentItem.getImageUrl(it, environment) }
            // A portrait video, such as height 1920 and width 1080, selects the hero image.
            height > width -> document
                ?.mediagroup
                ?.firstOrNull()
                ?.let { PhotoContentItem.getHeroImageUrl(it, environment) }
            // A landscape video, such as height 1080 and width 1920, selects the regular image.
            height < width -> document
                ?.mediagroup
                ?.firstOrNull()
                ?.let { PhotoContentItem.getImageUrl(it, environment) }
            // Equal sides select the thumbnail. A NaN value fails every comparison and falls
            // through to the regular image.
            height == width -> document
                ?.mediagroup
                ?.firstOrNull()
                ?.let { PhotoContentItem.getThumbnailUrl(it, environment) }
            else -> document
                ?.mediagroup
                ?.firstOrNull()
                ?.let { PhotoContentItem.getImageUrl(it, environment) }
        }
    }
}
