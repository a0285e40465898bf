/*
 * Pairs a player with a single rank, and both are non-null.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerRanking(
  val player: Player,
  val rank: Rank
)
