/*
 * Holds one statistic's type key and numeric value, with optional translations and per-match
 * average.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import com.bradara.feature.stats.common.models.AveragePerMatch
import com.bradara.feature.stats.common.models.StatisticTranslations

data class StatisticDataModel(
    val type: String,
    val translations: StatisticTranslations?,
    val value: Float,
    val averagePerMatch: AveragePerMatch?
)
