/*
 * Fetches the tournament-phase player rankings for one competition's current season, with team and
 * player fields and the matches_appearance statistic.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.StatsRequestOptionalField

/**
 * A null response becomes an empty list, so callers never get null.
 */
internal suspend fun StatsComparisonRepository.tournamentRankings(
    competitionId: String,
): List<PlayerRanking> = competitionStatsRepository.loadPlayerRankingLeader(
    competitionId = competitionId,
    limit = 500, // use a large limit to fetch all players
    optionalFields = listOf(
        StatsRequestOptionalField.TEAM,
        StatsRequestOptionalField.PLAYER,
    ),
    phase = "TOURNAMENT",
    seasonYear = "current",
    fields = setOf("matches_appearance"),
).orEmpty()
