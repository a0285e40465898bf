/*
 * Holds a JSON response body with an optional list under the items key, null when absent;
 * LiveBlogsInfoResponseJsonAdapter reads and writes it.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogsInfoResponse(
    @Json(name = "items")
    val items: List<Item>? = null
)
