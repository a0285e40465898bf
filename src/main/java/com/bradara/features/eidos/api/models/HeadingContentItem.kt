/*
 * A heading content item carrying HTML text from _html, with its type fixed to HEADING.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadingContentItem(
    @Json(name = "_html")
    val html: String
) : ContentItem(ContentItem.Type.HEADING)
