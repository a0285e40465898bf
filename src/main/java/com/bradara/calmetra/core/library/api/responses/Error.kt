/*
 * Holds an error's type and message read from JSON; type defaults to null when absent.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "message")
    val message: String?
)
