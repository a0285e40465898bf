/*
 * API error body with a required message and type, both strings, which Moshi maps through
 * ErrorJsonAdapter.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error (
    @Json(name = "message")
    val message: String,
    @Json(name = "type")
    val type: String
)
