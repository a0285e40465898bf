/*
 * Holds a node's attributes, mapping the JSON keys firstPublicationDate and hashtags to
 * publicationDate and tags; only publicationDate and main are required, and the rest are nullable.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Reading publicationDate needs a Date adapter registered on the Moshi instance, because Moshi has
 * none built in.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailNodeAttributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date,
    @Json(name = "hashtags") val tags: List<String>?,
    val main: MainAttributes,
    val event: AttributeEvent?,
    val footballEntities: List<AttributeFootball>?,
    val mediaInfo: MediaInfo?,
    val sponsors: List<SponsorsAttributes>?,
    val hideFromApp: Boolean?,
    val ctaLabel: String?,
)
