/*
 * Holds a statistic as a name, a text value and optional per-match averages, each read from JSON
 * by Moshi.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticModelV2(
    val name: String,
    val value: String,
    val averagePerMatch: AveragePerMatch?
) {
    @JsonClass(generateAdapter = true)
    data class AveragePerMatch(
        val allTeams: String,
        val team: String
    )
}
