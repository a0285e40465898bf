/*
 * Wraps one content item and, at construction, copies often-read values out of its attributes and
 * files into plain properties; hashtags becomes an empty list when absent.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.Files
import java.util.Date

@JsonClass(generateAdapter = true)
data class SelriTiaContentData(
    val id: String,
    val title: String,
    val summary: String,
    val attributes: SelriTiaContentDataAttributes,
    val files: Files<SelriTiaContentDataDocument>
) {
    /**
     * These body properties are not constructor parameters, so data-class equals, hashCode, copy
     * and toString ignore them.
     */
    val document: SelriTiaContentDataDocument? =
        files.contentDotJson?.data?.document
    val mainTitle: String? = attributes.main?.subType
    val mainSubtitle: String? = attributes.main?.section
    val hashtags: List<String> = attributes.hashtags ?: emptyList()
    val publicationDate: Date? = attributes.publicationDate
    val mediaInfoDuration: Int? = attributes.mediaInfo?.duration
    val mediaInfoCaption: String? = attributes.mediaInfo?.height
    val mediaInfoAltText: String? = attributes.mediaInfo?.width
}
