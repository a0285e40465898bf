/*
 * Fetches the players that poll nominees reference, for the current stage and the given language.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.pollgames.api.model.Poll

/**
 * Only a nominee's first player asset counts, and null ids are dropped but duplicates are not
 * removed.
 */
internal suspend fun playersResponse(
    service: PollGamesApiService,
    language: String,
    polls: List<Poll>,
): List<Player> =
    service.competitionRepository.getPlayers(
        language = language,
        stageId = "current",
        playerIds = polls.map { poll ->
            poll.nominees.map { nominee ->
                nominee.assets.filterIsInstance<Poll.Nominee.Asset.PlayerAsset>().firstOrNull()?.player?.id
            }
        }.flatten().filterNotNull()
    )
