package com.bradara.android.core.api.location

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The location service on the Base.UEFA_LOCATION host: it answers with the caller's location
 * (UefaLocationModel). The tree names no path, so the host's root is asked.
 */
interface UefaLocationApi {
    @GET("/")
    suspend fun loadLocation(
        @Header("Accept") accept: String,
    ): NetworkResponse<UefaLocationModel, Unit>
}
