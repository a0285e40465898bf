package com.torsano.remote.search

import retrofit2.http.GET
import retrofit2.http.Query

/** The search screen's suggestions for a typed query; the path and key follow the story search's (StorySearchApi). */
interface SearchRemoteApi {
    @GET("/api/app/search/suggestions")
    suspend fun getSuggestions(@Query("query") query: String): List<String>
}
