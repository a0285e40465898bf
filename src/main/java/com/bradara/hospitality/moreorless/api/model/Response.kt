/*
 * Generic envelope pairing an optional payload of type T with an optional error, both defaulting
 * to null.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<T>(
    @Json(name = "data") val data: T? = null,
    @Json(name = "error") val error: com.bradara.hospitality.moreorless.api.model.Error? = null
)
