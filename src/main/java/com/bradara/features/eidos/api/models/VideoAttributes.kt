/*
 * Video metadata read by Moshi: the publication date (JSON key "firstPublicationDate") and main
 * attributes are required, and the other five fields may be null or absent.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class VideoAttributes(
    @Json(name = "firstPublicationDate")
    val publicationDate: Date,

    val main: MainAttributes,
    val footballEntities: List<FootballEntity>?,
    val mediaInfo: MediaInfoAttributes?,
    val sponsor: String?,
    val sponsors: List<Attributes.Sponsor>?,
    val hashtags: List<String>?,
)
