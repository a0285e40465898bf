package com.torsano.data.stories

import com.torsano.remote.api.StorytellerApiService
import com.torsano.remote.common.getOrDefault

/**
 * Fetches user activity (read pages, poll answers, likes, viewed and tapped
 * items, quiz answers, following map) from the Storyteller API.
 */
internal class UserActivityFetcher(
    private val authorizedApiService: StorytellerApiService,
) {
    /**
     * Only fetchUserActivity writes this.
     */
    var activity: UserActivityDto? = null
        private set

    /**
     * Every call overwrites the value, so a null result replaces earlier activity.
     */
    suspend fun fetchUserActivity(userId: String) {
        activity = authorizedApiService.getUserActivity(userId).getOrDefault(null)
    }
}
