/*
 * Models a ranking explanation: an optional phrase and a required list of statistics, where each
 * statistic carries string-keyed translations and a value.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonOfRank(
    val phrase: Phrase?,
    val statistics: List<RankStatistic>
){
    @JsonClass(generateAdapter = true)
    data class Phrase(
        val translations: Map<String, String>
    )

    @JsonClass(generateAdapter = true)
    data class RankStatistic(
        val translations: Map<String, String>,
        val value: String
    )
}
