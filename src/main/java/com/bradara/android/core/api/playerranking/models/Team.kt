/*
 * Team identity data; TeamJsonAdapter requires all three fields.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Team(
  val countryCode: String,
  val id: String,
  val logos: Map<String, String>,
)
