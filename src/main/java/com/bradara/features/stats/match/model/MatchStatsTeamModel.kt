/*
 * The statistics list of one team together with its team id.
 */
package com.bradara.features.stats.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchStatsTeamModel(
    val statistics: List<MatchStatsTeamItem>,
    val teamId: String,
)
