package com.bradara.feature.stats.common.models

/**
 * One team's statistics. A null list means no statistics were loaded, unlike an empty one.
 */
interface TeamStatsDataModel {
    val statistics: List<TeamStatisticDataModel>?
}
