package com.bradara.feature.teamdetail.presentation.subscreens.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats

/**
 * Root composable wrapper for the "Key Stats" section.
 * Arranges [KeyStatsDonutChart] and [KeyStatsTable] inside a [Column] within
 * a horizontally padded [Box].
 */
class KeyStatsContent(
    private val stats: ClubStats.KeyStats,
) {

    @Composable
    fun Content() {
        Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)) {
            Column {
                // Column stacks children in call order, so the donut chart always sits above the
                // table; both read the same stats.
                KeyStatsDonutChart(stats = stats)
                KeyStatsTable(stats = stats)
            }
        }
    }
}
