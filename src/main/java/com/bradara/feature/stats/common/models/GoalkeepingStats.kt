package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes

/**
 * The single figures are nullable, while the comparison lists may be empty.
 */
data class GoalkeepingStats(
    @StringRes val groupNameResId: Int,
    val saves: StatisticDataModel?,
    val claims: StatisticDataModel?,
    val punches: StatisticDataModel?,
    val savesOn: List<StatisticComparableModel>,
    val goals: ArrayList<StatisticComparableModel>,
    val claimsHighLow: ArrayList<StatisticComparableModel>
)
