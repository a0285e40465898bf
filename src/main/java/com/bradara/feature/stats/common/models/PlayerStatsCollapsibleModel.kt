/*
 * Holds one statistics group with its matching statistics and an expanded flag.
 */
package com.bradara.feature.stats.common.models

data class PlayerStatsCollapsibleModel(
    val playerStatsTypeGroup: PlayerStatsTypeGroup,
    val statistics: ArrayList<PlayerStatisticDataModel>,
    val expanded: Boolean
)
