/*
 * Statistics for one team keyed by teamId, with an optional Team object that may be null or absent
 * in JSON.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.stats.common.models.StatisticModel

@JsonClass(generateAdapter = true)
data class TeamStatistic(
    val teamId: String,
    val statistics: List<StatisticModel>,
    val team: Team?
)
