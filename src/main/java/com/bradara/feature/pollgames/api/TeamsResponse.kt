/*
 * Fetches the teams that poll nominees reference.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.pollgames.api.model.Poll

/**
 * Only TOT calls the repository, and any other type returns null rather than an empty list.
 */
internal suspend fun teamsResponse(
    service: PollGamesApiService,
    polls: List<Poll>,
    type: Poll.Type,
): List<Team>? =
    when (type) {
        Poll.Type.TOT -> {
            // Ids come from each nominee's first team asset, with nulls dropped and duplicates
            // kept.
            service.competitionRepository.getTeams(
                ids = polls.map { poll ->
                    poll.nominees.map { nominee ->
                        nominee.assets.filterIsInstance<Poll.Nominee.Asset.TeamAsset>().firstOrNull()?.team?.id
                    }
                }.flatten().filterNotNull()
            )
        }

        else -> null
    }
