/*
 * Ties a team id to its statistics, plus a Team that is optional and may be missing from the JSON.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team

@JsonClass(generateAdapter = true)
data class TeamStatistic(
        val teamId: String,
        val statistics: List<StatisticModel>,
        val team: Team?
)
