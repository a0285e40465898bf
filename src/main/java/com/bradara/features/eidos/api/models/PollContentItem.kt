/*
 * Poll content item tagged POLL, carrying nested content items under "_json" and its attributes
 * under "_attributes".
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollContentItem(
    @Json(name = "_json") val data: List<ContentItem>,
    @Json(name = "_attributes") val attributes: PollContentItemAttributes,
) : ContentItem(ContentItem.Type.POLL)
