/*
 * Holds a per-language name for each phase; only defaultPhase is required, the other three may be
 * null.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NameByPhase(
  val defaultPhase: Map<Language, String>,
  val prequalifying: Map<Language, String>?,
  val qualifying: Map<Language, String>?,
  val tournament: Map<Language, String>?
)
