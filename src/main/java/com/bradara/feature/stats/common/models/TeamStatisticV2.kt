/*
 * Same shape as TeamStatistic, but the team id and optional Team go with a list of
 * StatisticModelV2 entries.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team

@JsonClass(generateAdapter = true)
data class TeamStatisticV2(
        val teamId: String,
        val statistics: List<StatisticModelV2>,
        val team: Team?
)
