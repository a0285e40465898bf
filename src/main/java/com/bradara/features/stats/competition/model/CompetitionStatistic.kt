/*
 * Wraps a list of statistic models as the one-field JSON object for a competition.
 */
package com.bradara.features.stats.competition.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.stats.common.models.StatisticModel

@JsonClass(generateAdapter = true)
data class CompetitionStatistic(
    val statistics: List<StatisticModel>
)
