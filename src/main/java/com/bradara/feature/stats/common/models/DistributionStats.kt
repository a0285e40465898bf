package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes

data class DistributionStats(
    @StringRes val groupNameResId: Int,
    val passesStats: PassesStats,
    val crossStats: CrossStats,
    val deliveryStats: DeliveryStats
) {
    /**
     * The per-position map is a LinkedHashMap, so positions come back in the order they were
     * inserted. A plain map would lose that order.
     */
    data class PassesStats(
        val passesAttemtedData: StatisticDataModel?,
        val ballPossessionData: StatisticDataModel?,
        val passesAccuracy: StatisticDataModel?,
        val passesStats: LinkedHashMap<Position, List<StatisticComparableModel>> // By position
    )

    data class CrossStats(
        val crossAccuracyData: StatisticDataModel?,
        val crossAttempted: StatisticDataModel?,
        val crossCompleted: StatisticDataModel?,
    )

    data class DeliveryStats(
        val verticalItems: ArrayList<StatisticComparableModel>,
        val horizontalItems: ArrayList<StatisticComparableModel>,
    )
}
