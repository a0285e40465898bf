package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "selriTia" JSON key fills likeDislikeTimeRange; only selritiaData is required.
 */
@JsonClass(generateAdapter = true)
data class SelriTiaAttributes(
    val selritiaData: SelriTiaData,
    val main: SelriTiaAttributesMain?,
    @Json(name = "selriTia") val likeDislikeTimeRange: LikeDislikeNode?
)
