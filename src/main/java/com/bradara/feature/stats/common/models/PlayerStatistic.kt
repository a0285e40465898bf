/*
 * One player's statistics parsed from JSON with a Moshi-generated adapter; the player, team and
 * rank are optional.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.team.Team

@JsonClass(generateAdapter = true)
data class PlayerStatistic(
    val playerId: String,
    val statistics: List<StatisticModel>,
    val player: Player?,
    val team: Team?,
    val rank: Int?
) {

    /**
     * Takes the first statistic whose type is "goals" and converts its value with toInt; null when
     * there is no such statistic or its value is null.
     */
    val goals get() = statistics.firstOrNull { it.type == "goals" }?.value?.toInt()
}
