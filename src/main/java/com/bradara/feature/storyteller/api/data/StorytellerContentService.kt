/*
 * Declares the Retrofit endpoints for count lookups. Both take the same caller-supplied key string
 * as a path segment and the API key as a query parameter. Results come wrapped in NetworkResponse
 * with no typed error body.
 */
package com.bradara.feature.storyteller.api.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.storyteller.api.data.model.StorytellerCountModel
import kotlin.Unit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface StorytellerContentService {

    @GET("app/clips/{collection}/count")
    suspend fun getMomentsCount(
        @Path("collection") environmentKey: String,
        @Query("x-storyteller-api-key") apiKey: String,
    ): NetworkResponse<StorytellerCountModel, Unit>

    @GET("app/story/categories/{categoryId}/stories/count")
    suspend fun getStoriesCount(
        @Path("categoryId") environmentKey: String,
        @Query("x-storyteller-api-key") apiKey: String,
    ): NetworkResponse<StorytellerCountModel, Unit>
}
