/*
 * Groups attacking statistics into one data class with a group name resource id and five nested
 * section classes. Most sections hold their content in untyped ArrayList<Any> lists, so whoever
 * builds or reads them must agree on the element types.
 */
package com.bradara.feature.stats.common.models

data class AttakingStats(
    val groupNameResId: Int,
    val goalStats: GoalsStats,
    val attemptsStats: AttemptsStats,
    val assistAttackBigChancesStats: AssistAttackBigChancesStats,
    val penaltyCornersOffsidesStats: PenaltyCornersOffsidesStats,
    val runIntoAreaStats: RunIntoAreaStats,
) {
    /**
     * The headline goal figure is nullable, while the chart and stacked-bar contents are untyped
     * lists.
     */
    data class GoalsStats(
        val goalsData: StatisticDataModel?,
        val chartData: ArrayList<Any>,
        val stackBarData: ArrayList<Any>,
    )

    data class AssistAttackBigChancesStats(
        val listItems: ArrayList<Any>
    )

    /**
     * The attempts total and the woodwork figure may be null, so readers must handle either one
     * missing.
     */
    data class AttemptsStats(
        val attemptsData: StatisticDataModel?,
        val listOfAttemps: ArrayList<Any>,
        val listOfAttemptsSubItemLegend: ArrayList<Any>,
        val attemptsOnWoodworkData: StatisticDataModel?,
        val chartLegendStatsData: ArrayList<Any>
    )

    data class PenaltyCornersOffsidesStats(
        val items: ArrayList<Any>
    )

    data class RunIntoAreaStats(
        val items: ArrayList<Any>
    )

}
