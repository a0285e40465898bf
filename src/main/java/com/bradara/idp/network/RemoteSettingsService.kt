package com.bradara.idp.network

import com.bradara.idp.data.RemoteSettingsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit interface to fetch remote settings from the provided URL.
 *
 * This interface defines a GET endpoint to fetch remote settings data
 * from the specified URL.
 */
internal interface RemoteSettingsService {
    /**
     * Fetches the remote settings from the given URL.
     *
     * @param url The URL to fetch the remote settings from.
     * @return A [Response] containing the [RemoteSettingsResponse].
     */
    @GET
    suspend fun fetchRemoteSettings(@Url url: String): Response<RemoteSettingsResponse>
}
