/*
 * Generic response envelope carrying a data value and an Error, both defaulting to null.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<T>(
    @Json(name = "data")
    val data: T? = null,
    @Json(name = "error")
    val error: Error? = null
)
