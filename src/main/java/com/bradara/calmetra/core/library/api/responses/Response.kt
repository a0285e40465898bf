/*
 * Wraps an API reply's data payload of type T and its error, both null when absent.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<T : Any>(
    @Json(name = "data") val data: T? = null,
    @Json(name = "error") val error: Error? = null
)
