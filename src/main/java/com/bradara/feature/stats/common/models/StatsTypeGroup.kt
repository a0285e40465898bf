/*
 * Groups statistic types under a string-resource title and records whether the group is expanded.
 */
package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes

data class StatsTypeGroup(
    @StringRes val nameRes: Int,
    val types: List<StatisticModel>,
    val expanded: Boolean
)
