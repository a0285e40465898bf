/*
 * Holds the distribution group of statistics as immutable values: a string resource id for the
 * group's title plus nested records for passing, crossing and delivery.
 */
package com.bradara.android.core.ui.club.stats

import androidx.annotation.StringRes

import com.bradara.android.core.component.data.statistics.StatisticDataModel

data class DistributionStats(
    @StringRes val groupNameResId: Int,
    val passesStats: PassesStats,
    val crossStats: CrossStats,
    val deliveryStats: DeliveryStats
) {
    /**
     * Every single figure here is nullable, so a missing statistic stays null rather than becoming
     * a default.
     */
    data class PassesStats(
        val passesAttemtedData: StatisticDataModel?,
        val ballPossessionData: StatisticDataModel?,
        val passesAccuracy: StatisticDataModel?,
        val passesStats: Map<Int, StatisticDataModel?>
    )

    data class CrossStats(
        val crossAccuracyData: StatisticDataModel?,
        val crossAttempted: StatisticDataModel?,
        val crossCompleted: StatisticDataModel?
    )

    /**
     * Both lists are star-projected, so readers see elements only as Any? and must know their real
     * type.
     */
    data class DeliveryStats(
        val verticalItems: List<*>,
        val horizontalItems: List<*>
    )
}
