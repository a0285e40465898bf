/*
 * Holds the statistic models carried in a JSON object's "statistics" field.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.stats.common.models.StatisticModel

@JsonClass(generateAdapter = true)
data class CompetitionStatistic(
    val statistics: List<StatisticModel>
)
