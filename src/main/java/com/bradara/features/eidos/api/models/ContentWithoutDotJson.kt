/*
 * Wraps a generic DataInfo payload under a single data key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentWithoutDotJson<T>(
    val data: DataInfo<T>
)
