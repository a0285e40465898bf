/*
 * Post attributes where only eventTime is required; the JSON key "content.json" maps to
 * articleData through the Json annotation, its dot taken literally.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SelriTiaPostAttibutes(
    val selritiaPostData: SelritiaPostData?,
    val lbPostSponsors: List<SelritiaPostSponsor>?,
    val eventTime: Date,
    val creator: String?,
    @Json(name = "content.json")
    val articleData: SelriTiaContentDotJson?,
    val nodes: Map<String, SelriTiaContentData>?
)
