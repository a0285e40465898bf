/*
 * Pairs a maximum item count with a per-language title; both are required.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Overflow(
  val maxItems: Int,
  val title: Map<Language, String>
)
