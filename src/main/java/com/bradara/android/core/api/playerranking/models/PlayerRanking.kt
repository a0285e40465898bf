/*
 * Pairs a required Player with a required Rank.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PlayerRanking(
    val player: Player,
    val rank: Rank,
)
