/*
 * Declares the Retrofit endpoints the SDK calls on its story backend, one method per HTTP request,
 * with @Path arguments filled into the URL and @Query and @QueryMap arguments added to the query
 * string. Most methods suspend and return an ApiResponse wrapper, while the bulk activity upload
 * returns a raw Call that the caller runs itself. Paths that start with a slash resolve from the
 * host root, and the ones without it are appended to the base URL's path.
 */
package com.torsano.remote.api

import androidx.annotation.WorkerThread
import com.torsano.data.stories.UserActivityDto
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.CountDto
import com.torsano.remote.dtos.PollDto
import com.torsano.remote.dtos.StoryDto
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.remote.dtos.StorytellerAdDto
import com.torsano.remote.dtos.TriviaQuizDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface StorytellerApiService {
    @GET("/api/UserActivity/{externalUserId}")
    suspend fun getUserActivity(@Path("externalUserId") externalUserId: String): ApiResponse<UserActivityDto>

    @GET("/api/app/story/stories/default")
    suspend fun getDefaultStoryRow(
        @Query("categories") categories: String?,
        @QueryMap(encoded = false) params: Map<String, String?>,
        @Query("userId") userId: String?
    ): ApiResponse<StoryRowDto>

    /**
     * Each element of the set is sent as its own engagementUnits parameter, and an empty set sends
     * none.
     */
    @GET("/api/app/polls")
    suspend fun getPolls(
        @Query("engagementUnits") engagementUnits: Set<String>,
        @Query("userId") userId: String?
    ): ApiResponse<List<PollDto>>

    @GET("/api/app/triviaQuizzes")
    suspend fun getTriviaQuizzes(
        @Query("engagementUnits") engagementUnits: Set<String>,
        @Query("userId") userId: String?
    ): ApiResponse<List<TriviaQuizDto>>

    /**
     * Returning Call instead of suspending means the request runs only when the caller executes or
     * enqueues it, and execute() blocks the calling thread.
     */
    @POST("/api/app/activity/recordActivity/bulk")
    @WorkerThread
    fun recordActivityBulk(@Body activities: List<StorytellerUserActivity>): Call<Void>

    @GET("api/app/story/categories/{categoryId}/stories/count")
    suspend fun getCategoryStoryCount(
        @Path("categoryId") categoryId: String,
        @QueryMap(encoded = false) params: Map<String, String?>,
        @Query("userId") userId: String?
    ): ApiResponse<CountDto>

    @GET("api/app/story/stories/externalId/{externalId}")
    suspend fun getStoryByExternalId(
        @Path("externalId") externalId: String,
        @Query("userId") userId: String?
    ): ApiResponse<StoryDto>

    @GET("/api/app/story/stories/{storyId}")
    suspend fun getStoryById(
        @Path("storyId") storyId: String,
        @Query("userId") userId: String?
    ): ApiResponse<StoryDto>

    @GET("/api/app/story/stories/pages/{pageId}/story")
    suspend fun getStoryByPageId(
        @Path("pageId") pageId: String,
        @Query("userId") userId: String?
    ): ApiResponse<StoryDto>

    /**
     * A null list leaves the parameter out, and each non-null element becomes its own
     * clipCategories parameter, with null elements skipped.
     */
    @GET("api/app/ads/clips")
    suspend fun getAdClips(
        @Query("collection") collection: String?,
        @Query("clipCategories") clipCategories: List<String?>?,
        @Query("userId") userId: String?
    ): ApiResponse<StorytellerAdDto>

    @GET("api/app/ads/stories")
    suspend fun getAdStories(
        @Query("placement") placement: String?,
        @Query("categories") categories: List<String?>?,
        @Query("storyCategories") storyCategories: List<String?>?,
        @Query("userId") userId: String?
    ): ApiResponse<StorytellerAdDto>
}
