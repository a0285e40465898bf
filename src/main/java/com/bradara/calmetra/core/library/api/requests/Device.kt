/*
 * Carries a device token and its type, which defaults to "android" when not given.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Device(
    @Json(name = "token")
    val token: String,
    @Json(name = "type")
    val type: String = "android",
)
