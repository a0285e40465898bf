/*
 * Holds a content record's attribute block. Only the date, read from the firstPublicationDate key,
 * and main are required; the other fields may be null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContentDataAttributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date,
    val main: MainAttributes,
    val webReference: String?,
    val language: String?,
    val mediaInfo: MediaInfoAttributes?,
    val footballEntities: List<FootballEntity>?,
    val sponsors: List<Attributes.Sponsor>?,
    val hideFromApp: Boolean?
)
