/*
 * Carries optional metadata for one content item; every property is nullable, so any may be
 * missing from the JSON, and publicationDate comes from the key "firstPublicationDate".
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.MainAttributes
import com.bradara.features.eidos.api.models.MediaInfoAttributes
import java.util.Date

@JsonClass(generateAdapter = true)
data class SelriTiaContentDataAttributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date?,
    val main: MainAttributes?,
    val language: String?,
    val webReference: String?,
    val mediaInfo: MediaInfoAttributes?,
    val hideFromApp: Boolean?,
    val hashtags: List<String>?
)
