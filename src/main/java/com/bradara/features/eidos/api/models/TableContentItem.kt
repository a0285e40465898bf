/*
 * A TABLE content item whose html comes from JSON key "_html", with display number 0.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TableContentItem(
    @Json(name = "_html") val html: String,
) : ContentItem(ContentItem.Type.TABLE, 0)
