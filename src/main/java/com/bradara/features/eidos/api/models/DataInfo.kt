/*
 * Wraps a single value of type T read from the JSON "zones" key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataInfo<T>(
    val zones: T,
)
