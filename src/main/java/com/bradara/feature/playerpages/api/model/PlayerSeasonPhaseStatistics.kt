package com.bradara.feature.playerpages.api.model

import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.stats.common.models.PlayerStatsDataModel

/**
 * A container class for available `PlayerStatsDataModel` data associated with a specific season phase.
 *
 * @property phase The phase associated with the provided `PlayerStatsDataModel`.
 * @property stats The stat data associated with the provided `PlayerStatsDataModel`.
 */
data class PlayerSeasonPhaseStatistics(
    val phase: StatsPhaseDataModel,
    val stats: PlayerStatsDataModel?,
)
