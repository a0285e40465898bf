/*
 * Renders distribution statistics as one full-width column of three sections in a fixed order:
 * passes, crosses, then deliveries. Each section is drawn by its own composable from the matching
 * sub-model of DistributionStats. Most widgets are skipped when their nullable statistic is null,
 * so missing data shrinks the block instead of leaving empty slots. No state is kept, and each
 * recomposition rebuilds the layout from the models passed in.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigContent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.stats.AnimatedDonutChartBig
import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.AttemptedCompletedRows
import com.bradara.feature.stats.common.models.DistributionStats
import com.bradara.feature.stats.common.models.StatisticDataModel

@Composable
internal fun renderDistributionStats(stats: DistributionStats) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        // The call order here is the on-screen order, because each section emits its widgets
        // straight into this Column.
        renderPassesStats(stats.passesStats)
        renderCrossStats(stats.crossStats)
        renderDeliveryStats(stats.deliveryStats)
    }
}

/**
 * Everything in this section, including the donut row and the attempted/completed rows, sits
 * inside the let on passesAttemtedData. When that value is null, the whole passes section is left
 * out, even if possession, accuracy or passesStats hold data.
 */
@Composable
fun renderPassesStats(stats: DistributionStats.PassesStats) {
    // total passes
    stats.passesAttemtedData?.let {
        // Shows the total-passes figure as a large bold heading, with its display name as the key.
        KeyValueItem(
            KeyValueData(
                heading = it.formatValue(),
                key = it.displayName,
                uiConfig = KeyValueData.UIConfig(headingTextStyle = UefaTheme.typography.s_110_SystemBold)
            )
        )

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.xs),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // pass possession
            stats.ballPossessionData?.let {
                // Both chart columns use weight 1f, so when both are present they split the row
                // width equally. When only one is present, it takes the full width.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Inside this let, it refers to ballPossessionData and shadows the outer
                    // passes value. The !! throws if the display name is null.
                    AnimatedDonutChartBig(
                        listOf(DonutChartItemData(it.value, UefaTheme.colors.data.data01)),
                        it.formatValue(),
                        it.displayName!!
                    )
                }
            }

            // passes accuracy
            stats.passesAccuracy?.let {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AnimatedDonutChartBig(
                        listOf(DonutChartItemData(it.value, UefaTheme.colors.data.data01)),
                        it.formatValue(),
                        it.displayName!!
                    )
                }
            }
        }

        // Passes the passesStats map through unchanged, so the rows appear in whatever order that
        // map iterates.
        AttemptedCompletedRows(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
            attemptedCompletedMap = stats.passesStats
        )
    }
}

@Composable
fun renderCrossStats(stats: DistributionStats.CrossStats) {
    // The cross-accuracy chart is shown only when crossAccuracyData is present. The
    // attempted/completed rows below are checked on their own.
    stats.crossAccuracyData?.let {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UefaTheme.sizes.spacing.l,
                        bottom = UefaTheme.sizes.spacing.xs
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This uses the non-animated DonutChartBigContent directly and passes displayName
            // without !!, unlike the passes charts.
            DonutChartBigContent(
                DonutChartBigData(
                    dataList = listOf(DonutChartItemData(it.value, UefaTheme.colors.data.data01)),
                    valueDisplayText = it.formatValue(),
                    displayText = it.displayName
                )
            )
        }
    }

    val attemptedData: StatisticDataModel? = stats.crossAttempted
    // The single-entry map below pairs crossAttempted with crossCompleted. The rows are emitted
    // only when the attempted side is present.
    if (attemptedData != null) {
        AttemptedCompletedRows(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
            attemptedCompletedMap = mapOf(attemptedData to stats.crossCompleted)
        )
    }
}

@Composable
fun renderDeliveryStats(stats: DistributionStats.DeliveryStats) {
    val verticalLabelValueItems = stats.verticalItems
    val horizontalLabelValueItems = stats.horizontalItems

    // The vertical table is always emitted, even when verticalItems is empty. The 2 is passed
    // positionally after the named arguments, which is legal only because it is in its declared
    // parameter position.
    VerticalLabelValueTable(
        modifier =
            Modifier.padding(
                vertical = UefaTheme.sizes.spacing.xs
            ),
        data = verticalLabelValueItems,
        2
    )

    // The horizontal list and its trailing spacer are added together, so an empty list adds no
    // extra bottom gap.
    if (horizontalLabelValueItems.isNotEmpty()) {
        HorizontalLabelValueList(
            modifier =
                Modifier.padding(
                    vertical = UefaTheme.sizes.spacing.xs
                ),
            data = horizontalLabelValueItems
        )

        Spacer(
            modifier = Modifier.height(UefaTheme.sizes.spacing.l)
        )
    }
}
