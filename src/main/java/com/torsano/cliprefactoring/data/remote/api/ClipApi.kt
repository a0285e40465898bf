/*
 * Declares the Retrofit endpoints for clip feeds, single clips, clip search, follow and unfollow
 * actions, and category lookups. Each is a suspend call whose result is wrapped in
 * OperationResult. Paths start with a slash, so they resolve against the base URL's host root
 * rather than any path the base URL carries.
 */
package com.torsano.cliprefactoring.data.remote.api

import com.torsano.cliprefactoring.data.remote.request.FollowCategoryRequest
import com.torsano.cliprefactoring.data.remote.response.CategoryDetailsBatchResponse
import com.torsano.cliprefactoring.data.remote.response.FollowCategoryStatusResponse
import com.torsano.cliprefactoring.data.remote.response.clip.ClipFeedResponse
import com.torsano.cliprefactoring.data.remote.response.clip.ClipResponse
import com.torsano.remote.common.result.OperationResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface ClipApi {

    @GET("/api/app/clips/{collectionId}/clips/paged")
    suspend fun fetchPagedClips(
        @Path("collectionId") collectionId: String,
        @QueryMap queryParams: Map<String, String>,
        @Query("userId") userId: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("categoryId") categoryId: String?
    ): OperationResult<ClipFeedResponse>

    /**
     * Takes the same parameters as fetchPagedClips, against the following sub-path of the same
     * collection.
     */
    @GET("/api/app/clips/{collectionId}/clips/paged/following")
    suspend fun fetchFollowingClips(
        @Path("collectionId") collectionId: String,
        @QueryMap queryParams: Map<String, String>,
        @Query("userId") userId: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("categoryId") categoryId: String?
    ): OperationResult<ClipFeedResponse>

    @GET("/api/app/clips/{clipId}")
    suspend fun fetchClip(
        @Path("clipId") clipId: String
    ): OperationResult<ClipResponse>

    /**
     * The query, sorting, order and timeWindow values are always sent; only userId is dropped when
     * null.
     */
    @GET("/api/app/search/clips")
    suspend fun searchClips(
        @Query("query") query: String,
        @Query("sorting") sorting: String,
        @Query("order") order: String,
        @Query("timeWindow") timeWindow: String,
        @QueryMap queryParams: Map<String, String>,
        @Query("userId") userId: String?
    ): OperationResult<ClipFeedResponse>

    /**
     * Sends the request as JSON with keys entityType and entityId; unfollowEntity takes the same
     * pair as path segments.
     */
    @POST("/api/UserActivity/{userId}/following")
    suspend fun followCategory(
        @Path("userId") userId: String,
        @Body request: FollowCategoryRequest
    ): OperationResult<Unit>

    /**
     * Retrofit URL-encodes path values, so an ID containing a slash stays one segment.
     */
    @DELETE("/api/UserActivity/{userId}/following/{entityType}/{entityId}")
    suspend fun unfollowEntity(
        @Path("userId") userId: String,
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: String
    ): OperationResult<Unit>

    @GET("/api/app/useractivity/canFollow")
    suspend fun checkCanFollow(
        @QueryMap queryParams: Map<String, String>
    ): OperationResult<FollowCategoryStatusResponse>

    /**
     * All category IDs travel in one query value, so any joining of several IDs happens before
     * this call.
     */
    @GET("/api/app/categories")
    suspend fun fetchCategoryDetails(
        @Query("categoryIds") categoryIds: String,
        @QueryMap queryParams: Map<String, String>
    ): OperationResult<CategoryDetailsBatchResponse>
}
