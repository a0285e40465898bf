/*
 * Wraps one required model value of any type T from JSON.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageResponse<out T>(
    val model: T
)
