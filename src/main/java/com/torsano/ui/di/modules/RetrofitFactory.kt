/*
 * Builds the Retrofit instance in three steps. It resolves the environment from a stored override
 * or the storage default, derives the base URL from that environment, and wires in the injected
 * OkHttpClient, a JSON converter and two call adapter factories. The override is read once per
 * get(), so a changed value only affects Retrofit instances built afterwards.
 */
package com.torsano.ui.di.modules

import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage
import com.torsano.domain.entities.StorytellerEnvironment
import com.torsano.remote.common.adapters.ApiResponseCallAdapterFactory
import com.torsano.remote.common.adapters.StorytellerResultCallAdapterFactory
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * A manual Dagger `Factory` for creating the `Retrofit` instance. The base URL follows the
 * environment override stored in the preferences, if there is one.
 */
class RetrofitFactory(
    private val preferenceServiceProvider: Provider<PreferenceService>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val jsonProvider: Provider<Json>,
    private val coroutineScopeProvider: Provider<CoroutineScope>
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val preferenceService = preferenceServiceProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val json = jsonProvider.get()
        val coroutineScope = coroutineScopeProvider.get()

        // The cast requires the PreferenceService to be a PreferenceStorage, otherwise it throws
        // ClassCastException. The override is read straight from its SharedPreferences under a
        // fixed key.
        val environment = (preferenceService as PreferenceStorage).let {
            val environmentOverride: String? = it.sharedPreferences.value.getString(
                "StorytellerPrefs.PREFS_KEY_ENVIRONMENT_OVERRIDE",
                null,
            )
            // Matching is exact and case-sensitive against each environment's serializedValue.
            when (environmentOverride) {
                StorytellerEnvironment.DEV.serializedValue -> StorytellerEnvironment.DEV
                StorytellerEnvironment.STAGING.serializedValue -> StorytellerEnvironment.STAGING
                StorytellerEnvironment.PRODUCTION.serializedValue -> StorytellerEnvironment.PRODUCTION
                // Fallback to the default logic if no override is set or the value is invalid.
                else -> it.defaultEnvironment()
            }
        }

        val subdomainPrefix =
            if (environment != StorytellerEnvironment.PRODUCTION) {
                "${environment.serializedValue}."
            } else {
                ""
            }
        val baseUrl = "https://" +
                subdomainPrefix +
                "api.clipsdk.example"

        val contentType = "application/json".toMediaType()
        // kotlinx.serialization reads and writes request and response bodies as application/json.
        val converterFactory = json.asConverterFactory(contentType)

        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(okHttpClient)
            addConverterFactory(converterFactory)
            // Retrofit asks call adapter factories in the order they were added.
            // ApiResponseCallAdapterFactory gets the first chance at each return type, and
            // StorytellerResultCallAdapterFactory handles the types it declines.
            addCallAdapterFactory(ApiResponseCallAdapterFactory(coroutineScope))
            addCallAdapterFactory(StorytellerResultCallAdapterFactory())
        }.build()
    }
}
