/*
 * Models a summary entry whose markup comes from the "_html" key, tagged with the SUMMARY type.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryContentItem(
    @Json(name = "_html")
    val html: String,
) : ContentItem(
    type = ContentItem.Type.SUMMARY
)
