/*
 * Shows a player's key stats as a two-column label and value table with dividers, built straight
 * from keyStatsData.
 */
package com.bradara.feature.playerpages.ui.stats

import androidx.compose.runtime.Composable
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats

@Composable
fun PlayerKeyStats(stats: PlayerStats.KeyStats) {
    VerticalLabelValueTable(
        data = stats.keyStatsData,
        columns = 2,
        showDividers = true,
    )
}
