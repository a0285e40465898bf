/*
 * Renders a player's attacking statistics as one vertical column of five sections: goals,
 * attempts, assists and big chances, penalties, corners and offsides, and runs into the area.
 * AttackingStats takes one AttakingStats value and hands each nested group to its own private
 * composable, which draws it with headline values, stacked bars, bar lists, a donut chart or
 * label-value lists. The goals section is dropped whole when its headline is null. The attempts
 * section checks each of its three parts separately. The other three sections always render.
 */
package com.bradara.android.core.ui.playerclubstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.stats.ChartLegendItem
import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegend
import com.bradara.android.core.component.ui.compose.stats.HorizontalBarChartList
import com.bradara.android.core.component.ui.compose.stats.HorizontalLabelValueList
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.android.core.ui.club.stats.AttakingStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AttackingStats(stats: AttakingStats) {
    // wrapContentHeight sizes the column to its sections, and the bottom padding separates it from
    // whatever follows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top
    ) {
        // The call order here sets the top-to-bottom order of the sections on screen.
        GoalsStats(stats = stats.goalStats)
        AttemptsStats(stats = stats.attemptsStats)
        AssistAttackBigChancesStats(stats = stats.assistAttackBigChancesStats)
        PenaltyCornersOffsidesStats(stats = stats.penaltyCornersOffsidesStats)
        RunIntoAreaStats(stats = stats.runIntoAreaStats)
    }
}

@Composable
private fun GoalsStats(stats: AttakingStats.GoalsStats) {
    // A null goalsData hides the headline, the stacked bar and the bar list, because all three sit
    // inside this let.
    stats.goalsData?.let { goalsData ->
        KeyValueItem(
            data = KeyValueData(
                value = goalsData.formattedValue,
                description = goalsData.displayName,
                uiConfig = KeyValueData.UIConfig(
                    valueTextStyle = UefaTheme.typography.s_110_SystemBold,
                    valueTextAlign = TextAlign.Start
                )
            )
        )
        // No subItemLegend is passed here, so the parameter's default applies. The attempts
        // section does pass one.
        StackedStatisticWithLegend(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.l),
            statsData = stats.stackBarData
        )
        HorizontalBarChartList(chartData = stats.chartData)
    }
}

@Composable
private fun AttemptsStats(stats: AttakingStats.AttemptsStats) {
    stats.attemptsData?.let{
        // The Box only adds vertical spacing around the attempts headline.
        Box(modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs)) {
            KeyValueItem(
                data = KeyValueData(
                    value = it.formattedValue,
                    description = it.displayName,
                    uiConfig = KeyValueData.UIConfig(
                        valueTextStyle = UefaTheme.typography.s_110_SystemBold,
                        valueTextAlign = TextAlign.Start
                    )
                )
            )
        }
    }
    // Bars and legend are drawn only as a pair. If either list is empty, nothing is drawn.
    if(stats.listOfAttempts.isNotEmpty() && stats.listOfAttemptsSubItemLegend.isNotEmpty()) {
        StackedStatisticWithLegend(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            statsData = stats.listOfAttempts,
            subItemLegend = stats.listOfAttemptsSubItemLegend
        )
    }
    // The donut appears only when woodwork data exists. Its centre shows that value, with an empty
    // label when displayName is null. The legend comes from chartLegendStatsData, which is checked
    // on its own.
    stats.attemptsOnWoodworkData?.let {
        // Legend colours alternate by index: 0 and 2 get support03A, and 1 gets support03.
        val colors = listOf(UefaTheme.colors.support.support03A, UefaTheme.colors.support.support03)
        // Every legend entry needs a non-null displayName, because the !! below throws otherwise.
        // Each percentage receives the entry's value and the total of all legend entries,
        // recomputed for each entry.
        DonutChartWithListLegend(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            mainCenterData = LabelValueItem(
                label = it.displayName.orEmpty(),
                value = it.formattedValue
            ),
            // Each legend entry shows its share of the total and cycles through the colours
            items = stats.chartLegendStatsData.mapIndexed { index, statisticDataModel ->
                ChartLegendItem(
                    label = statisticDataModel.displayName!!,
                    value = statisticDataModel.formattedValue,
                    percentage = calculatePercentage(
                        statisticDataModel.value,
                        calculateTotal(stats.chartLegendStatsData)
                    ),
                    color = colors[index % colors.size]
                )
            }
        )
    }
}

@Composable
private fun AssistAttackBigChancesStats(stats: AttakingStats.AssistAttackBigChancesStats) {
    // listItems is passed through unchanged with extra-small vertical padding.
    HorizontalLabelValueList(
        modifier = Modifier
            .padding(vertical = UefaTheme.sizes.spacing.xs),
        data = stats.listItems
    )
}

@Composable
private fun PenaltyCornersOffsidesStats(stats: AttakingStats.PenaltyCornersOffsidesStats) {
    // Items are laid out by VerticalLabelValueTable with a fixed columnCount of 3.
    VerticalLabelValueTable(
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
        data = stats.items,
        columnCount = 3
    )
}

@Composable
private fun RunIntoAreaStats(stats: AttakingStats.RunIntoAreaStats) {
    // This uses the same list component and padding as the assists section.
    HorizontalLabelValueList(modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs), data = stats.items)
}
