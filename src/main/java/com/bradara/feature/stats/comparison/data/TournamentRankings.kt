package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.StatsRequestOptionalField

/**
 * Same request as qualifyingRankings except the phase, and it returns at most 500 players.
 */
internal suspend fun StatsComparisonRepository.tournamentRankings(
    competitionId: String,
): List<PlayerRanking> = competitionStatsRepository.loadPlayerStatistics(
    competitionId = competitionId,
    limit = 500, // use a large limit to fetch all players
    optionalFields = listOf(
        StatsRequestOptionalField.TEAM,
        StatsRequestOptionalField.PLAYER,
    ),
    phase = "TOURNAMENT",
    timestamp = "current",
    indicators = setOf("matches_appearance"),
)
