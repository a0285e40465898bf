/*
 * A link content item with required attributes and optional text and HTML, tagged with the LINK
 * type.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkContentItem(
    @Json(name = "_attributes") val attributes: LinkContentItemAttributes,
    @Json(name = "_text") val text: String?,
    @Json(name = "_html") val html: String?
) : ContentItem(type = ContentItem.Type.LINK)
