/*
 * Holds the defending section of the stats screen. It has a heading resource id, label/value rows
 * for recovered and blocked, and nested holders for tackles, clearances and attempts conceded.
 * Single stats are nullable, and lists may be empty.
 */
package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem

data class DefendingStats(
    @StringRes val groupNameResId: Int,
    val recoveredBlocked: List<LabelValueItem>,
    val tacklesStats: TacklesStats,
    val clearancesStats: ClearanceStats,
    val attemptsConcededStats: AttemptsConcededStats,
) {
    data class TacklesStats(
        val passesAttempted: StatisticDataModel?,
        val tackles: List<StatisticDataModel>,
    )

    data class ClearanceStats(
        val clearanceAttempted: StatisticDataModel?,
        val clearanceCompleted: StatisticDataModel?,
    )

    data class AttemptsConcededStats(
        val data: List<LabelValueItem>
    )
}
