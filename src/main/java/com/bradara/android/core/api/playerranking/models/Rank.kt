/*
 * Ranking values read by RankJsonAdapter; only reasonOfRank may be null or absent in the JSON.
 */
package com.bradara.android.core.api.playerranking.models

import com.bradara.feature.playerranking.api.models.Badges
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rank(
  val badges: List<Badges>,
  val filteredRank: Int,
  val overallRank: Int,
  val rankChange: Int,
  val totalPoints: Double,
  val reasonOfRank: ReasonOfRank?,
)
