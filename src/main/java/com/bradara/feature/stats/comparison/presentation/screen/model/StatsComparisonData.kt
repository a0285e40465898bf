/*
 * Serializable keys for what a stats comparison covers: a team across a set of competitions, or a
 * player either across season competitions or in a single match.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface StatsComparisonData {
    @Serializable
    data class Team(
        val competitionIds: Set<String>
    ): StatsComparisonData

    @Serializable
    sealed interface Player: StatsComparisonData {
        @Serializable
        data class Season(
            val competitionIds: Set<String>
        ): StatsComparisonData.Player

        @Serializable
        data class Match(
            val matchId: String
        ): StatsComparisonData.Player
    }
}
