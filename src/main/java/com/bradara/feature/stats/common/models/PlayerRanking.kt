/*
 * A named list of player statistics, parsed from JSON with a Moshi-generated adapter.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerRanking(
    val name: String,
    val rankings: List<PlayerStatistic>
)
