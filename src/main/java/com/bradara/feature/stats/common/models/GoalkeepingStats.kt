/*
 * Holds the goalkeeping section: a heading resource, optional single stats for saves, claims and
 * punches, and lists for saves-on, goal table rows and high/low claim chart legends.
 */
package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.android.core.component.ui.compose.stats.ChartLegendItem

data class GoalkeepingStats(
    @StringRes val groupNameResId: Int,
    val saves: StatisticDataModel?,
    val claims: StatisticDataModel?,
    val punches: StatisticDataModel?,
    val savesOn: List<StatisticDataModel>,
    val goals: List<LabelValueTableItem>,
    val claimsHighLow: List<ChartLegendItem>
)
