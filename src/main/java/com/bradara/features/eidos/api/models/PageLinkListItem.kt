/*
 * A link entry whose id comes from the JSON field "targetId"; metadata may be null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageLinkListItem(
    @Json(name = "targetId") val id: String,
    val metadata: ListMetadata?
)
