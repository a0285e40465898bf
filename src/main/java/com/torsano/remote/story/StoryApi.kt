package com.torsano.remote.story

import com.torsano.data.stories.RemoteDataSource
import com.torsano.remote.api.StorytellerApiService
import com.torsano.remote.common.getOrDefault
import com.torsano.remote.dtos.CountDto
import com.torsano.remote.dtos.StoryRowDto

/**
 * The stories API: a story row by categories, one story by its id, page id or external id, the
 * stories' count of a category, and the story search ([searchApi]). Failed calls throw as
 * getOrDefault throws them.
 */
internal class StoryApi(
    private val apiService: StorytellerApiService,
    val searchApi: StorySearchApi,
) : RemoteDataSource {

    /**
     * An id (story id, page id, then external id) fetches that one story as a row of one with no
     * more to load; otherwise the default row of [categories] (comma-joined, user attributes as
     * query values). The row has no paging, so [loadMore] asks the same row again.
     */
    override suspend fun fetchStories(
        loadMore: Boolean,
        categories: List<String>?,
        category1: String?,
        category2: String?,
        category3: String?,
        userAttributes: Map<String, String>,
        userId: String?,
    ): StoryRowDto? {
        val story = when {
            category1 != null -> apiService.getStoryById(category1, userId)
            category2 != null -> apiService.getStoryByPageId(category2, userId)
            category3 != null -> apiService.getStoryByExternalId(category3, userId)
            else -> null
        }
        if (story != null) {
            return StoryRowDto(stories = listOfNotNull(story.getOrDefault(null)))
        }
        return apiService.getDefaultStoryRow(
            categories = categories?.joinToString(","),
            params = userAttributes,
            userId = userId,
        ).getOrDefault(null)
    }

    override suspend fun fetchCount(
        category: String,
        userAttributes: Map<String, String>,
        userId: String?,
    ): CountDto = apiService.getCategoryStoryCount(category, userAttributes, userId).getOrDefault(null) ?: CountDto()
}
