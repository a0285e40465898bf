/*
 * Describes what can be picked in a stats comparison: a team, the team average, a player, or the
 * player average. Both levels are sealed and serializable, so a `when` can cover every case.
 */
package com.bradara.feature.stats.comparison.components.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface StatsComparisonSelectedItem {

    @Serializable
    sealed interface SelectedTeamItem : StatsComparisonSelectedItem {
        @Serializable
        object Average : SelectedTeamItem

        @Serializable
        data class Team(val teamId: String) : SelectedTeamItem
    }

    @Serializable
    sealed interface SelectedPlayerItem : StatsComparisonSelectedItem {
        @Serializable
        data class Average(val fieldPositionOrdinal: Int?) : SelectedPlayerItem

        @Serializable
        data class Player(val playerId: String, val fieldPositionOrdinal: Int?) : SelectedPlayerItem
    }
}
