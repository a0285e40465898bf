/*
 * Pairs one statistics type group with its matching statistics and whether its section starts
 * expanded, as buildGroups produces them.
 */
package com.bradara.android.core.ui.player

import com.bradara.android.core.component.data.statistics.PlayerStatisticDataModel
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup

data class PlayerStatsCollapsibleModel(
    val playerStatsTypeGroup: PlayerStatsTypeGroup,
    val statistics: List<PlayerStatisticDataModel>,
    val expanded: Boolean,
)
