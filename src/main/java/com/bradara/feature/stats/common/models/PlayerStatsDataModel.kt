package com.bradara.feature.stats.common.models

/**
 * One player's statistics. A null list means no statistics were loaded, unlike an empty one.
 */
interface PlayerStatsDataModel {
    val player: IPlayerDataModel?
    val statistics: List<PlayerStatisticDataModel>?
}
