/*
 * Groups defending statistics under a string resource id into recoveries and blocks, tackles,
 * clearances and attempts conceded.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.android.core.component.data.statistics.StatisticDataModel

data class DefendingStats(
        val groupNameResId: Int,
        val recoveredBlocked: List<StatisticDataModel>,
        val tacklesStats: TacklesStats,
        val clearancesStats: ClearanceStats,
        val attemptsConcededStats: AttemptsConcededStats
) {
    /**
     * The passes-attempted figure may be null while the tackle list is still filled.
     */
    data class TacklesStats(
            val passesAttempted: StatisticDataModel?,
            val tackles: List<StatisticDataModel>
    )

    /**
     * Either clearance figure can be null independently.
     */
    data class ClearanceStats(
            val clearanceAttempted: StatisticDataModel?,
            val clearanceCompleted: StatisticDataModel?
    )

    data class AttemptsConcededStats(
            val data: List<StatisticDataModel>
    )
}
