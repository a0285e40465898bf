/*
 * Holds the attacking section of club statistics as five nested immutable holders, each bundling
 * what one part of that section needs. Goals and attempts pair nullable headline figures with
 * chart, bar and legend lists, while the other three hold a single list each.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.android.core.component.data.statistics.StatisticDataModel

data class AttakingStats(
    val groupNameResId: Int,
    val goalStats: GoalsStats,
    val attemptsStats: AttemptsStats,
    val assistAttackBigChancesStats: AssistAttackBigChancesStats,
    val penaltyCornersOffsidesStats: PenaltyCornersOffsidesStats,
    val runIntoAreaStats: RunIntoAreaStats
) {
    data class GoalsStats(
        val goalsData: StatisticDataModel?,
        val chartData: List<ProTacticsPoint>,
        val stackBarData: List<StatisticsPeriod>
    )

    /**
     * Only the two StatisticDataModel fields are nullable; the three lists are not, so callers
     * null-check just the headline and woodwork values.
     */
    data class AttemptsStats(
        val attemptsData: StatisticDataModel?,
        val listOfAttemps: List<ClubStatsListAttemptModel>,
        val listOfAttemptsSubItemLegend: List<LegendDataModel>,
        val attemptsOnWoodworkData: StatisticDataModel?,
        val chartLegendStatsData: List<LegendSquareDataModel>
    )

    data class AssistAttackBigChancesStats(val listItems: List<AttakingBigChanceData>)

    data class PenaltyCornersOffsidesStats(val items: List<SimpleStatisticsItemDataModel>)

    data class RunIntoAreaStats(val items: List<TeamStatisticInfoDataModel>)
}
