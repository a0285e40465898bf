/*
 * Groups player card items into one list per stat category of the stats hub, such as goals, top
 * speed and saves; the class does not relate the lists' lengths or order.
 */
package com.bradara.feature.stats.hub.model

import com.bradara.feature.stats.common.models.StatsCardItemData.Player as StatsPlayerModel

data class StatsHubPlayerStats(
    val goals: List<StatsPlayerModel>,
    val assists: List<StatsPlayerModel>,
    val topSpeed: List<StatsPlayerModel>,
    val distanceCovered: List<StatsPlayerModel>,
    val attepts: List<StatsPlayerModel>,
    val passesAccuracy: List<StatsPlayerModel>,
    val tackles: List<StatsPlayerModel>,
    val recoveredBalls: List<StatsPlayerModel>,
    val saves: List<StatsPlayerModel>
)
