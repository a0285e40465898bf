/*
 * Renders the attacking part of a statistics screen as a Compose column of five blocks in a fixed
 * order: goals, attempts, assists and big chances, penalties/corners/offsides, and runs into the
 * area. Each private block takes its slice of AttakingStats and uses filterIsInstance to narrow
 * the loosely typed lists to the element type its component expects. It then passes them to shared
 * chart, table and key-value components. A null goalsData hides the whole goals block and a null
 * attemptsOnWoodworkData hides the donut chart. The three list-based blocks are always drawn, even
 * with empty lists.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.stats.ChartLegendItem
import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegend
import com.bradara.android.core.component.ui.compose.stats.HorizontalBarChartList
import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.android.core.component.ui.compose.stats.HorizontalBarChartItem
import com.bradara.feature.stats.common.models.StatisticDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.AttakingStats
import com.bradara.feature.stats.common.models.StatsBarChart
import com.bradara.feature.stats.common.models.percentOf
import com.bradara.feature.stats.common.models.sumValues

@Composable
fun attackingStats(stats: AttakingStats) {
    // The bottom padding separates this section from whatever follows; each block adds its own
    // vertical spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        goalsStats(stats.goalStats)
        attemptsStats(stats.attemptsStats)
        assistAttackBigChancesStats(stats.assistAttackBigChancesStats)
        penaltyCornersOffsidesStats(stats.penaltyCornersOffsidesStats)
        runIntoAreaStats(stats.runIntoAreaStats)
    }
}

@Composable
private fun goalsStats(goalsStats: AttakingStats.GoalsStats) {
    // Both charts sit inside this let, so without a goals headline neither the stacked bar nor the
    // horizontal bar list is shown, even when their data exists.
    goalsStats.goalsData?.let {
        KeyValueItem(
            data = KeyValueData(
                heading = it.formatValue(),
                key = it.displayName,
                uiConfig = KeyValueData.UIConfig(
                    headingTextStyle = UefaTheme.typography.xl_130_SystemBold
                )
            )
        )

        // filterIsInstance drops any element that is not a StatisticDataModel without raising an
        // error, so entries of another type simply vanish from the chart.
        StatsBarChart(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xl),
            data = goalsStats.stackBarData.filterIsInstance<StatisticDataModel>()
        )

        // Like the stacked bar above, this list is shown only when goalsData is present, and it
        // receives a new ArrayList holding just the HorizontalBarChartItem entries.
        HorizontalBarChartList(ArrayList(goalsStats.chartData.filterIsInstance<HorizontalBarChartItem>()))
    }
}

@Composable
private fun attemptsStats(attemptsStats: AttakingStats.AttemptsStats) {
    val listOfAttemps = attemptsStats.listOfAttemps
    val listOfAttemptsSubItemLegend = attemptsStats.listOfAttemptsSubItemLegend
    val attemptsData = attemptsStats.attemptsData
    val chartLegendStatsData = attemptsStats.chartLegendStatsData

    // If attemptsData is null, only this header disappears; the bar and donut charts below are
    // still checked on their own conditions.
    attemptsData?.let {
        Box(
            modifier = Modifier
                .padding(vertical = UefaTheme.sizes.spacing.s),
            contentAlignment = Alignment.TopStart
        ) {
            KeyValueItem(
                data = KeyValueData(
                    heading = it.formatValue(),
                    key = it.displayName,
                    uiConfig = KeyValueData.UIConfig(
                        headingTextStyle = UefaTheme.typography.xl_130_SystemBold
                    )
                )
            )
        }
    }

    // Both the bar data and its legend must be non-empty, or the bar chart is skipped. The check
    // looks at the raw lists, so a list whose elements are all of other types still passes and
    // produces an empty chart.
    if (listOfAttemps.isNotEmpty() && listOfAttemptsSubItemLegend.isNotEmpty()) {
        StatsBarChart(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.l),
            data = listOfAttemps.filterIsInstance<StatisticDataModel>(),
            legend = listOfAttemptsSubItemLegend.filterIsInstance<String>()
        )
    }

    // The woodwork value only supplies the donut's centre label and decides whether the chart is
    // drawn; the slices come from chartLegendStatsData.
    attemptsStats.attemptsOnWoodworkData?.let {
        // Slice colours alternate by index modulo 2: items 0, 1 and 2 get data01, data02 and
        // data01.
        val colors = listOf(
            UefaTheme.colors.data.data01,
            UefaTheme.colors.data.data02
        )

        val legendStats = chartLegendStatsData.filterIsInstance<StatisticDataModel>()
        // Each slice passes its own value and the sum of all legend values to percentOf, so values
        // 3 and 1 are both measured against a total of 4; the sum is recomputed for every item.
        val chartLegendItems = legendStats.mapIndexed { index, statValue ->
            ChartLegendItem(
                percentage = percentOf(statValue.value, legendStats.sumValues()),
                color = colors[index % colors.size],
                displayText = statValue.displayName,
                displayValue = statValue.formatValue()
            )
        }

        DonutChartWithListLegend(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.l),
            item = LabelValueItem(
                label = it.displayName,
                value = it.formatValue()
            ),
            donutSlicesModels = ArrayList(chartLegendItems)
        )
    }
}

@Composable
private fun assistAttackBigChancesStats(assistAttackBigChances: AttakingStats.AssistAttackBigChancesStats) {
    // This list is drawn even when listItems holds no LabelValueItem, in which case an empty list
    // is passed.
    HorizontalLabelValueList(
        modifier = Modifier
            .padding(vertical = UefaTheme.sizes.spacing.s),
        data = assistAttackBigChances.listItems.filterIsInstance<LabelValueItem>()
    )
}

@Composable
private fun penaltyCornersOffsidesStats(penaltyCornersOffsides: AttakingStats.PenaltyCornersOffsidesStats) {
    // Entries that are not LabelValueTableItem are dropped first, and the rest are laid out in a
    // table of three columns.
    VerticalLabelValueTable(
        modifier = Modifier
            .padding(vertical = UefaTheme.sizes.spacing.s),
        data = penaltyCornersOffsides.items.filterIsInstance<LabelValueTableItem>(),
        columns = 3
    )
}

@Composable
private fun runIntoAreaStats(runIntoAreaStats: AttakingStats.RunIntoAreaStats) {
    // Uses the same layout and padding as the assists block, fed from items instead of listItems,
    // and it is also drawn when that list is empty.
    HorizontalLabelValueList(
        modifier = Modifier
            .padding(vertical = UefaTheme.sizes.spacing.s),
        data = runIntoAreaStats.items.filterIsInstance<LabelValueItem>()
    )
}
