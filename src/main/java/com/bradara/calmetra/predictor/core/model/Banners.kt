package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Banners
 */
@JsonClass(generateAdapter = true)
data class Banners(
    @Json(name = "content_top")
    val top: Banner,
    @Json(name = "content_bottom")
    val bottom: Banner
)
