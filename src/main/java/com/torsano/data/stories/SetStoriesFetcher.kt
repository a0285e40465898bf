/*
 * Fetches poll DTOs for the given set ids on behalf of the current user id, and yields an empty
 * list when the call falls back to its default or returns null.
 */
package com.torsano.data.stories

import com.torsano.data.storage.UserService
import com.torsano.remote.api.StorytellerApiService
import com.torsano.remote.common.getOrDefault
import com.torsano.remote.dtos.PollDto

internal class SetStoriesFetcher(
    private val authorizedApiService: StorytellerApiService,
    private val userService: UserService
) {
    suspend fun fetchStories(setIds: Set<String>): List<PollDto> {
        val userId = userService.userId()

        return authorizedApiService.getPolls(setIds, userId).getOrDefault(
            default = emptyList()
        ).orEmpty()

    }
}
