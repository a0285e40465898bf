/*
 * Pairs a player with a list of rank entries, and both are non-null.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerRankingEvolution(
  val player: Player,
  val ranks: List<Ranks>
)
