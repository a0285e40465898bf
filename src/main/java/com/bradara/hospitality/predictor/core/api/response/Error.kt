/*
 * Error payload of an API response, holding an optional type and message.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "message")
    val message: String?,
)
