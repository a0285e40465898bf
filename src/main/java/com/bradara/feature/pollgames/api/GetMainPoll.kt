/*
 * Fetches the current polls and returns the one whose type matches the requested type.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.pollgames.api.model.Poll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getMainPoll(
    service: PollGamesApiService,
    language: String,
    type: Poll.Type,
): Poll? {
    val polls = async { mainCurrentPollsResponse(service, language) }.await()

    // The first match wins, and the result is null if there is none.
    return polls.find { it.type == type }
}
