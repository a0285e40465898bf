package com.torsano.remote.settings

import com.torsano.remote.common.ApiResponse
import kotlinx.serialization.json.JsonElement
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The settings of the API key that the ApiKeyInterceptor sends, for the given user. The body is
 * read as JSON and parsed by the caller (ApiResponse.parse).
 */
internal interface SettingsAuthorizedApi {
    @GET("/api/app/settings")
    suspend fun fetchSettings(@Query("userId") userId: String?): ApiResponse<JsonElement>
}
