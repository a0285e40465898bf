/*
 * Pairs a ranking name with the team statistics listed under it.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamRanking(
    val name: String,
    val rankings: List<TeamStatistic>
)
