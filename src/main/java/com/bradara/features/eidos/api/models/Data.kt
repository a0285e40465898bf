/*
 * Wraps a single value of type T read from the JSON "document" key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data<T>(
    val document: T,
)
