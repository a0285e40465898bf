/*
 * Pairs a season phase model with a player statistics model that may be null, as one data-class
 * value.
 */
package com.bradara.android.core.ui.player.seasonstats

import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel

data class PlayerSeasonPhaseStatistics(
    val phase: StatsPhaseDataModel,
    val stats: PlayerStatsDataModel?
)
