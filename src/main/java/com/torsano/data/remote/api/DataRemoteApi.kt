package com.torsano.data.remote.api

import com.torsano.data.remote.model.home.HomeDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The Storyteller API's data endpoints that the home screen reads.
 */
internal interface DataRemoteApi {
    @GET("/api/app/home/{keyId}")
    suspend fun fetchHome(@Path("keyId") keyId: String): HomeDto
}
