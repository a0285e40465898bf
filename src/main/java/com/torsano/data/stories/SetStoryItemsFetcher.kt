/*
 * Fetches trivia quiz DTOs for the given set ids on behalf of the current user id, and yields an
 * empty list when the call falls back to its default or returns null.
 */
package com.torsano.data.stories

import com.torsano.data.storage.UserService
import com.torsano.remote.api.StorytellerApiService
import com.torsano.remote.common.getOrDefault
import com.torsano.remote.dtos.TriviaQuizDto

internal class SetStoryItemsFetcher(
    private val authorizedApiService: StorytellerApiService,
    private val userService: UserService
) {
    suspend fun fetchStoryItems(setIds: Set<String>): List<TriviaQuizDto> {
        val userId = userService.userId()

        return authorizedApiService.getTriviaQuizzes(setIds, userId).getOrDefault(
            default = emptyList()
        ).orEmpty()

    }
}
