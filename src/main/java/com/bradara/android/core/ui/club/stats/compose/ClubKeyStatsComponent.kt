/*
 * Renders a club's key statistics as a top-aligned column: a donut chart of matches played, then a
 * label/value table. Both composables read the same ClubStats.KeyStats instance.
 */
package com.bradara.android.core.ui.club.stats.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegend
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.android.core.ui.club.stats.ClubStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ClubKeyStatsComponent(stats: ClubStats.KeyStats) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placed first so the chart sits above the table.
        MatchesPlayedComponent(stats)
        KeyStatsComponent(stats)
    }
}

@Composable
fun KeyStatsComponent(stats: ClubStats.KeyStats) {
    // Two-column table of the key statistics
    VerticalLabelValueTable(Modifier, stats.keyStatsData, 2)
}

@Composable
fun MatchesPlayedComponent(stats: ClubStats.KeyStats) {
    // When matchesAppearenceData is null nothing is emitted here, and the table becomes the
    // column's first child.
    stats.matchesAppearenceData?.let {
        // Requires displayName to be non-null, since !! throws otherwise; the legend comes from
        // matchesLegendChart, which the null check above does not cover.
        DonutChartWithListLegend(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            mainValue = LabelValueItem(label = it.displayName!!, value = it.formattedValue()),
            values = stats.matchesLegendChart
        )
    }
}
