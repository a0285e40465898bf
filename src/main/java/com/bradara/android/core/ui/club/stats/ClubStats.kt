/*
 * Top-level holder for a club statistics screen, with one nullable slot per section so any section
 * may be missing. The key-stats and goalscorer holders are nested here.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.android.core.component.data.statistics.StatisticDataModel

data class ClubStats(
    val keyStats: KeyStats?,
    val goalScorers: GoalScorersStats?,
    val attakingStats: AttakingStats?,
    val defendingStats: DefendingStats?,
    val disciplinaryStats: DisciplinaryStats?,
    val distributionStats: DistributionStats?,
    val goalkeepingStats: GoalkeepingStats?
) {

    data class KeyStats(
        val groupNameResId: Int,
        val matchesPlayedData: List<StatisticDataModel>,
        val matchesAppearenceData: StatisticDataModel?,
        val matchesLegendChart: List<LegendSquareDataModel>,
        val keyStatsData: List<CircularProgressEntityModel>
    )

    /**
     * Here data is nullable separately from the goalScorers slot, so a section that exists may
     * still have no rows.
     */
    data class GoalScorersStats(
        val groupNameResId: Int,
        val data: List<GoalscorerStatisticsDataModel>?
    )
}
