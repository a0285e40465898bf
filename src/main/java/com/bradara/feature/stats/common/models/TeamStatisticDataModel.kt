package com.bradara.feature.stats.common.models

/**
 * One statistic of a team. The per-match average (matchAvgValue) is what the stats screens read as
 * the numeric value, as for a player's statistic.
 */
interface TeamStatisticDataModel : StatisticDataModel {
    val matchAvgValue: Double?

    override val numericValue: Double?
        get() = matchAvgValue
}
