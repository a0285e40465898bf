package com.bradara.android.core.component.ui.statistics

/** One statistic of a team in a match: its kind, the name shown for it and its value. */
interface StatisticsTeamEntry {
    val typeDisplayName: String
    val value: Float
    val type: MatchStatsType

    /** The row's label: the name shown for the statistic. */
    fun label(): String = typeDisplayName
}
