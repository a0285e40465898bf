/*
 * One team statistic: the JSON key "name" is read into type, value stays a string, and
 * translations may be absent.
 */
package com.bradara.features.stats.match.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.stats.common.models.StatisticTranslations

@JsonClass(generateAdapter = true)
data class MatchStatsTeamItem(
    @Json(name = "name")
    val type: String,
    val translations: StatisticTranslations?,
    val value: String,
)
