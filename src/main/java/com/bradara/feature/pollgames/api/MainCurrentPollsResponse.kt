/*
 * Requests up to 300 current GOT, POTW and TOT polls in the given language and returns only the
 * response's data list.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.pollgames.api.model.Poll

internal suspend fun mainCurrentPollsResponse(
    service: PollGamesApiService,
    language: String,
): List<Poll> = service.pollGamesRepository.getCurrentPolls(
    language = language,
    types = listOf(Poll.Type.GOT, Poll.Type.POTW, Poll.Type.TOT),
    limit = 300,
).data
