/*
 * Holds a parsed document body: an element list read from the JSON key "_elements", plus
 * link-group and content item lists, each optional.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.ElementsItem

@JsonClass(generateAdapter = true)
data class SelriTiaDocument(
    @Json(name = "_elements")
    val elements: List<ElementsItem>?,
    val linkgroup: List<ContentItem>?,
    val content: List<ContentItem>?
)
