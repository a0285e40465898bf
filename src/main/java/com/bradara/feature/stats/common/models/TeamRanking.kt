/*
 * Named list of team statistics, which TeamRankingJsonAdapter converts to and from JSON.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamRanking(
        val name: String,
        val rankings: List<TeamStatistic>
)
