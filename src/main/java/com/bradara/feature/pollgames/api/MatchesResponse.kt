/*
 * Fetches the matches that poll nominees reference, and turns a null repository result into an
 * empty list.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.match.api.model.Match
import com.bradara.feature.pollgames.api.model.Poll

/**
 * Only each nominee's first match-reference asset counts, and the ids are deduplicated and
 * comma-joined, so 7, 7, 9 becomes "7,9".
 */
internal suspend fun matchesResponse(
    service: PollGamesApiService,
    polls: List<Poll>,
): List<Match> =
    service.matchRepository.getMatches(
        matchId = polls.map { poll ->
            poll.nominees.map { nominee ->
                nominee.assets.filterIsInstance<Poll.Nominee.Asset.MatchReferenceAsset>()
                    .firstOrNull()?.matchReference?.matchId
            }
        }.flatten()
            .filterNotNull()
            .distinct()
            .joinToString(",")
    ).orEmpty()
