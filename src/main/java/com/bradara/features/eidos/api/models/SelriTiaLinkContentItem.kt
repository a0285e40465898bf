package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ContentItem whose type the constructor fixes to SELRITIA_LINK, with its attributes read from
 * "_attributes".
 */
@JsonClass(generateAdapter = true)
data class SelriTiaLinkContentItem(
    @Json(name = "_attributes")
    val attributes: SelriTiaLinkContentItemAttributes
) : ContentItem(type = ContentItem.Type.SELRITIA_LINK)
