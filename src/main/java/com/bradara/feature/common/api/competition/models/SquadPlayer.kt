/*
 * Pairs a player with an optional jersey number and squad list.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SquadPlayer(
    val jerseyNumber: Int?,
    val player: Player,
    val squadList: SquadList?
)
