/*
 * Fetches the ranking of players who share the given player's club and position for one season and
 * competition, capped at four entries by the fixed limit passed to the repository.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.feature.playerranking.api.models.PlayerRanking

internal suspend fun PlayerDetailsViewModel.loadPlayerRankingsRelatedPlayersRequest(
    playerId: kotlin.String,
    teamId: kotlin.String,
    seasonId: kotlin.String,
    competitionId: kotlin.String
): List<PlayerRanking> = playerDetailRepository.loadRankingForPlayersWithSameClubAndPosition(
    limit = 4,
    playerId = playerId,
    teamId = teamId,
    seasonId = seasonId,
    competitionId = competitionId
)
