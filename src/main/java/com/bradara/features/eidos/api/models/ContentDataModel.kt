/*
 * Wraps one ContentData under a "data" key, which ContentDataModelJsonAdapter reads and writes.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentDataModel(
  val data: ContentData,
)
