/*
 * Shows a player's key statistics by passing their keyStatsData straight to a vertical
 * label-and-value table.
 */
package com.bradara.android.core.ui.player.compose

import androidx.compose.runtime.Composable
import com.bradara.feature.common.components.stats.VerticalLabelValueTable
import com.bradara.android.core.ui.club.stats.PlayerStats.KeyStats

@Composable
fun PlayerKeyStats(stats: KeyStats) {
    VerticalLabelValueTable(dataSet = stats.keyStatsData)
}
