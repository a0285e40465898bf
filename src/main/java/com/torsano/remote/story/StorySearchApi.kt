package com.torsano.remote.story

import com.torsano.remote.dtos.StoryRowDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The story search; its query takes the clip search's keys (ClipApi.searchClips): the text, the
 * sort order, the content type and the time window, with the user attributes as query values.
 */
internal interface StorySearchApi {
    @GET("/api/app/search/stories")
    suspend fun search(
        @Query("query") search: String,
        @Query("sorting") sortBy: String,
        @Query("order") category: String,
        @Query("timeWindow") published: String,
        @QueryMap userAttributes: Map<String, String>,
        @Query("userId") userId: String?,
    ): StoryRowDto?
}
