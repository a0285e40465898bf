/*
 * A list content item holding a required HTML string, tagged with the LIST type.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListContentItem(
    @Json(name = "_html") val html: String
) : ContentItem(type = ContentItem.Type.LIST)
