package com.bradara.calmetra.core.library.api

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface for all API methods. Support for suspension functions using Kotlin coroutines.
 * For more information see [Retrofit](https://square.github.io/retrofit/).
 */
interface CalmeTraSponsorsApiInterface {

    /**
     * A null targets leaves out the tags parameter. Platform defaults to "android".
     */
    @GET("v2/sponsors")
    suspend fun sponsors(
        @Query("competitionAndPhase") phaseKey: String,
        @Query("tags") targets: String? = null,
        @Query("platform") platform: String = "android"
    ): String?
}
