package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.LabelValueTableItem

data class DistributionStats(
    @StringRes val groupNameResId: Int,
    val passesStats: PassesStats,
    val crossStats: CrossStats,
    val deliveryStats: DeliveryStats
) {
    /**
     * passesStats pairs each attempted-passes stat with its completed counterpart (null when that
     * stat is absent), in the order the stats were found.
     */
    data class PassesStats(
        val passesAttemtedData: StatisticDataModel?,
        val ballPossessionData: StatisticDataModel?,
        val passesAccuracy: StatisticDataModel?,
        val passesStats: Map<StatisticDataModel, StatisticDataModel?>
    )

    data class CrossStats(
        val crossAccuracyData: StatisticDataModel?,
        val crossAttempted: StatisticDataModel?,
        val crossCompleted: StatisticDataModel?,
    )

    data class DeliveryStats(
        val verticalItems: List<LabelValueTableItem>,
        val horizontalItems: List<LabelValueItem>,
    )
}
