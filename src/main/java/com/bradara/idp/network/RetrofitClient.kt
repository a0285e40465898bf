package com.bradara.idp.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * `RetrofitClient` is a singleton object that holds the shared JSON configuration
 * and lazily created Retrofit service instances, including the remote settings service.
 */
internal object RetrofitClient {
    /**
     * Both must be assigned before any service below is first used. Each lazy service reads
     * baseUrl once, and later assignments do not affect it.
     */
    lateinit var baseUrl: String
    lateinit var apiKey: String

    /**
     * Response fields that have no matching property are skipped instead of failing
     * deserialization.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val idpApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(IdpApiService::class.java)
    }

    /**
     * Provides access to the IDP API service.
     *
     * @return A lazily initialized `IdpApiService` instance.
     */
    internal fun getIdpApiService(): IdpApiService {
        return idpApiService
    }

    private val secondaryService: IdpApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(IdpApiService::class.java)
    }

    val remoteSettingsService: RemoteSettingsService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RemoteSettingsService::class.java)
    }

}
