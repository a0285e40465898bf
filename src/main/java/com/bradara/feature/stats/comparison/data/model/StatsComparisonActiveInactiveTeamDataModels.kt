/*
 * Holds two mutable lists of comparison teams, active ones and knocked-out ones.
 */
package com.bradara.feature.stats.comparison.data.model

data class StatsComparisonActiveInactiveTeamDataModels(
    val activeTeams: ArrayList<StatsComparisonTeamDataModel>,
    val knockedOutTeams: ArrayList<StatsComparisonTeamDataModel>
)
