/*
 * Retrofit interface with two suspending GET calls: one fetches the main settings JSON and the
 * other the pre settings JSON. Each result is wrapped in a NetworkResponse whose error body type
 * is Unit.
 */
package com.bradara.feature.core.remotesettings.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import retrofit2.http.GET

interface IRemoteSettingsApi {

    @GET("/settings/v17/android/settings.json")
    suspend fun fetchSettings(): NetworkResponse<RemoteSettingsModel, Unit>

    @GET("/settings/v17/android/settings.pre.json")
    suspend fun fetchPreSettings():  NetworkResponse<RemoteSettingsModel, Unit>
}
