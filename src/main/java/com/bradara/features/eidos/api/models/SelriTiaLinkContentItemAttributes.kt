package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Link attributes where only href is required, and the other two keys may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SelriTiaLinkContentItemAttributes(
    @Json(name = "data-id")
    val id: String?,
    @Json(name = "emk-class")
    val type: SelriTiaContentItemType?,
    val href: String,
)
