package com.bradara.feature.stats.comparison.data

import com.bradara.feature.playerranking.api.models.PlayerRanking

/**
 * The competition id is used as the ranking group, with at most 500 entries.
 */
internal suspend fun StatsComparisonRepository.fspRankings(
    competitionId: String,
): List<PlayerRanking> = playerRankingRepository.loadRankingForGroup(
    competitionCode = competitionId,
    seasonYear = "current",
    pageSize = 500, // use a large limit to fetch all players
)
