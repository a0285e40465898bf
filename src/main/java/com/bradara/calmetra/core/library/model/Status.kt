/*
 * Wraps a single success flag that defaults to false when absent.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "success") val success: Boolean = false,
)
