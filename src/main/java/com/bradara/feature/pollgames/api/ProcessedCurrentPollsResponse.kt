/*
 * Loads at most 300 current GOT, POTW and TOT polls for a language and unwraps the response's
 * data.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.pollgames.api.model.Poll

internal suspend fun processedCurrentPollsResponse(
    service: PollGamesApiService,
    language: String,
): List<Poll> = service.pollGamesRepository.getCurrentPolls(
    language = language,
    types = listOf(Poll.Type.GOT, Poll.Type.POTW, Poll.Type.TOT),
    limit = 300,
).data
