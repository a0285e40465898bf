/*
 * A generic envelope holding a Data<T> under a "data" key, handled by ContentDotJsonJsonAdapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentDotJson<T>(
  val data: Data<T>,
)
