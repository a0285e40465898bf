/*
 * Pairs a required player id and statistics list with an optional player and team for Moshi JSON
 * mapping.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.Team

@JsonClass(generateAdapter = true)
data class PlayerStatistic(
    val playerId: String,

    val statistics: List<StatisticModel>,
    val player: Player?,

    val team: Team?,
)
