/*
 * Pairs the top and bottom content banners, both required, read from the content_top and
 * content_bottom JSON keys.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banners(
    @Json(name = "content_top")
    val contentTop: Banner,
    @Json(name = "content_bottom")
    val contentBottom: Banner
)
