/*
 * Turns stats view models into Compose UI. CollapsibleStatsCard shows a titled collapsible card
 * whose content is one StatsRow per row model, in list order. StatsRow chooses one of three chart
 * layouts from the row's type. The centred donut and the horizontal bars show each side as a share
 * of the home-plus-away total. The two side donuts instead take the raw values directly as their
 * percentages. Whether the card is open is held in the MutableState that the caller passes in and
 * owns.
 */
package com.bradara.feature.stats.comparison.components.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmallData
import com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow.DoubleDonutChartRow
import com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow.DoubleDonutChartRowData
import com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow.SingleDonutChartRow
import com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow.SingleDonutChartRowData
import com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow.HorizontalTwoValueRow
import com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow.HorizontalTwoValueRowData
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun CollapsibleStatsCard(
    model: StatsCollapsibleCardViewModel,
    openState: MutableState<Boolean>
) {
    // The card writes its open state itself, so the toggle needs no callback of its own.
    CollapsibleContentWithTitle(
        title = model.title.resolveComposable(),
        titleColor = UefaTheme.colors.neutral.text01,
        backgroundColor = UefaTheme.colors.elevation.elevation01,
        expandedState = openState,
        openStateChanged = {},
        contentPadding = PaddingValues(UefaTheme.sizes.spacing.m),
        content = {
            model.rows.onEach {
                StatsRow(it)
            }
        }
    )
}

@Composable
internal fun StatsRow(model: StatsRowViewModel) {
    val homeStatValue = model.homeStatValue
    val awayStatValue = model.awayStatsValue
    // Shares of the total, for example home 3 and away 1 give a total of 4, so home is 75 and away
    // is 25. A zero total sets both shares to 0 rather than dividing by zero, which would give
    // NaN. Away is computed as 100 minus home, so the two shares add up to 100 whenever the total
    // is not zero.
    val totalValue = homeStatValue + awayStatValue
    val homeAdjustedValue = if (totalValue == 0F) 0F else (100 * homeStatValue) / totalValue
    val awayAdjustedValue = if (totalValue == 0F) 0F else 100 - homeAdjustedValue
    val displayName = model.displayName
    val homeDisplayValue = model.homeDisplayValue
    val awayDisplayValue = model.awayDisplayValue

    // Each row type maps to exactly one layout, and every branch reads the same home/away colour
    // pair: data01 for home and data02 for away.
    when (model.type) {
        StatsRowViewModelType.CENTER_CIRCULAR -> {
            // The list holds the away segment first and the home segment second. Both use the
            // shares rather than the raw values, so together they fill the whole donut.
            val donutChartItemsData = listOf(
                DonutChartItemData(
                    color = UefaTheme.colors.data.data02, // Away value color
                    percentage = awayAdjustedValue
                ),
                DonutChartItemData(
                    color = UefaTheme.colors.data.data01, // Home value color
                    percentage = homeAdjustedValue
                )
            )
            val singleDonutChartRowData = SingleDonutChartRowData(
                donutDisplayText = displayName,
                leftDisplayText = homeDisplayValue,
                rightDisplayText = awayDisplayValue,
                donutChartData = donutChartItemsData,
            )

            // The centred donut row is padded on all four sides.
            Box(
                modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                contentAlignment = Alignment.TopStart,
            ) {
                SingleDonutChartRow(singleDonutChartRowData)
            }
        }
        StatsRowViewModelType.HORIZONTAL -> {
            // The bars use the same shares as the centred donut, with home on the left and away on
            // the right.
            val twoDataRowData = HorizontalTwoValueRowData(
                leftText = model.homeDisplayValue,
                middleText = model.displayName,
                rightText = model.awayDisplayValue,
                barItemLeft = BarItem(
                    color = UefaTheme.colors.data.data01, // Home value color
                    percentage = homeAdjustedValue
                ),
                barItemRight = BarItem(
                    color = UefaTheme.colors.data.data02, // Away value color
                    percentage = awayAdjustedValue
                )
            )
            // Only horizontal padding is applied, so stacked bar rows have no vertical gap added
            // here.
            Box(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                contentAlignment = Alignment.TopStart
            ) {
                HorizontalTwoValueRow(twoDataRowData)
            }
        }
        StatsRowViewModelType.SIDES_CIRCULAR -> {
            // This uses the raw homeStatValue, not the share of the total. For example, with home
            // 60 and away 30 the side donuts fill 60 and 30, not 66.7 and 33.3. Values are passed
            // through as given, so their scale comes from the view model.
            val homeDonutChartData = DonutChartSmallData(
                donutChartData = DonutChartItemData(
                    color = UefaTheme.colors.data.data01, // Home value color
                    percentage = homeStatValue
                ),
                displayText = homeDisplayValue
            )
            val awayDonutChartData = DonutChartSmallData(
                donutChartData = DonutChartItemData(
                    color = UefaTheme.colors.data.data02, // Away value color
                    percentage = awayStatValue
                ),
                displayText = awayDisplayValue
            )

            val doubleDonutChartRowData = DoubleDonutChartRowData(
                leftDonutChartData = homeDonutChartData,
                rightDonutChartData = awayDonutChartData,
                centerText = displayName
            )

            // The padding leaves out the bottom edge, so the next row starts directly below this
            // one.
            val padding = UefaTheme.sizes.spacing.m

            Box(
                modifier = Modifier.padding(
                    start = padding,
                    top = padding,
                    end = padding
                ),
                contentAlignment = Alignment.TopStart
            ) {
                DoubleDonutChartRow(doubleDonutChartRowData)
            }
        }
    }
}
