/*
 * A paragraph content item whose required html text comes from the JSON "_html" field.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParagraphContentItem(
    @Json(name = "_html")
    val html: String
) : ContentItem(ContentItem.Type.PARAGRAPH)
