/*
 * Holds a goalkeeper's statistics under one title resource: three nullable single figures and
 * three star-projected lists of breakdown items.
 */
package com.bradara.android.core.ui.club.stats

import androidx.annotation.StringRes

import com.bradara.android.core.component.data.statistics.StatisticDataModel

data class GoalkeepingStats(
    @StringRes val groupNameResId: Int,
    val saves: StatisticDataModel?,
    val claims: StatisticDataModel?,
    val punches: StatisticDataModel?,
    val savesOn: List<*>,
    val goals: List<*>,
    val claimsHighLow: List<*>
)
