/*
 * Groups team card items into one list per stat category of the stats hub, from goals and ball
 * possession to clean sheets; the class does not relate the lists' sizes or order.
 */
package com.bradara.feature.stats.hub.model

import com.bradara.feature.stats.common.models.StatsCardItemData.Team as StatsTeamItemData

data class StatsHubTeamStats(
    val goals: List<StatsTeamItemData>,
    val ballPossession: List<StatsTeamItemData>,
    val passesAccuracy: List<StatsTeamItemData>,
    val attempts: List<StatsTeamItemData>,
    val discanceCovered: List<StatsTeamItemData>,
    val tackles: List<StatsTeamItemData>,
    val recoveredBalls: List<StatsTeamItemData>,
    val saves: List<StatsTeamItemData>,
    val cleanSheet: List<StatsTeamItemData>
)
