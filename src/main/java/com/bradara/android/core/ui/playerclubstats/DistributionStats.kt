/*
 * Renders a distribution stats section with Jetpack Compose as a full-width column of three
 * blocks: passes, crosses and delivery. The public DistributionStats composable passes each part
 * of its DistributionStats model to an internal composable, always in that order. Each block draws
 * only the pieces whose data is present (non-null, or a non-empty list), so missing stats leave no
 * empty chart or gap. The donut charts and completion bars use the formatted value as the centre
 * label and the display name as the centre value.
 */
package com.bradara.android.core.ui.playerclubstats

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
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBig
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.stats.AnimatedDonutChartBig
import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.android.core.ui.club.stats.DistributionStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun CrossDistributionStats(stats: DistributionStats.CrossStats) {
    // The cross accuracy donut appears only when crossAccuracyData is non-null. It is given a
    // one-item list, so it shows a single accent-coloured segment for that value.
    stats.crossAccuracyData?.let {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DonutChartBig(
                DonutChartBigData(
                    dataList = listOf(
                        DonutChartItemData(
                            value = it.value,
                            color = UefaTheme.colors.brand.accent01
                        )
                    ),
                    centerLabel = it.formattedValue,
                    centerValue = it.displayName,
                )
            )
        }
    }

    // The completion bar needs crossAttempted to be non-null. If only crossCompleted is set,
    // nothing is drawn. The data is wrapped in a one-entry map that pairs attempted with
    // completed.
    stats.crossAttempted?.let {
        HorizontalBarCompleteListComponent(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            attemptedCompletedMap = mapOf(it to stats.crossCompleted)
        )
    }
}

@Composable
internal fun DeliveryDistributionStats(stats: DistributionStats.DeliveryStats) {
    // The vertical table is drawn unconditionally. Unlike the horizontal list below, it is not
    // checked for emptiness here.
    VerticalLabelValueTable(
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
        items = stats.verticalItems
    )

    val horizontalItems = stats.horizontalItems
    // The list and its trailing spacer share one condition. An empty horizontal list therefore
    // also drops the large bottom gap.
    if (horizontalItems.isNotEmpty()) {
        HorizontalLabelValueList(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            items = horizontalItems
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
    }
}

@Composable
fun DistributionStats(stats: DistributionStats) {
    // Children are emitted in a fixed order: passes, then crosses, then delivery. Each child may
    // render nothing.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.Start) {
        PassesDistributionStats(stats.passesStats)

        CrossDistributionStats(stats.crossStats)

        DeliveryDistributionStats(stats.deliveryStats)
    }
}

@Composable
internal fun PassesDistributionStats(stats: DistributionStats.PassesStats) {
    // The whole passes block depends on passesAttemptedData. This includes the possession and
    // accuracy donuts and the bar list. If it is null, none of them appear, even when their own
    // data exists.
    stats.passesAttemptedData?.let {
        // The formatted attempted count is the key, shown in the large bold style and
        // start-aligned. The display name is the value text.
        KeyValueItem(
            KeyValueData(
                keyTxt = it.formattedValue,
                valueTxt = it.displayName,
                null,
                config = KeyValueData.UIConfig(
                    keyTextStyle = UefaTheme.typography.xl_130_SystemBold,
                    textAlign = TextAlign.Start
                )
            )
        )

        // This row holds up to two donuts side by side.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.m),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each donut column uses weight(1f). With both present, each takes half the width.
            // With only one present, it fills the row. Inside this lambda, it refers to the
            // possession data, not the outer attempted data.
            stats.ballPossessionData?.let {
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This requires displayName to be non-null. The !! throws a
                    // NullPointerException if it is missing.
                    AnimatedDonutChartBig(
                        dataList = listOf(
                            DonutChartItemData(
                                value = it.value,
                                color = UefaTheme.colors.brand.accent01
                            )
                        ),
                        centerLabel = it.formattedValue,
                        centerValue = it.displayName!!
                    )
                }
            }
            stats.passesAccuracy?.let {
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The same non-null requirement on displayName applies to the accuracy donut.
                    AnimatedDonutChartBig(
                        dataList = listOf(
                            DonutChartItemData(
                                value = it.value,
                                color = UefaTheme.colors.brand.accent01
                            )
                        ),
                        centerLabel = it.formattedValue,
                        centerValue = it.displayName!!
                    )
                }
            }
        }

        // passesStatsData is passed as-is to the completion bars. It is drawn whenever the passes
        // block itself is shown.
        HorizontalBarCompleteListComponent(
            Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            stats.passesStatsData
        )
    }
}
