/*
 * Dagger bindings for the network stack, built in dependency order: the API key interceptor goes
 * into the OkHttp client, that client and the shared Json go into one Retrofit, and Retrofit
 * creates the search and settings API proxies. The Retrofit's host is fixed when it is first
 * provided, from an environment override read from preferences, so a later change to the override
 * takes effect only in a new graph.
 */
package com.torsano.remote

import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.settings.SettingsRepositoryImpl
import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage
import com.torsano.data.storage.UserService
import com.torsano.domain.entities.StorytellerEnvironment
import com.torsano.remote.api.interceptors.ApiKeyInterceptor
import com.torsano.remote.common.adapters.ApiResponseCallAdapterFactory
import com.torsano.remote.common.adapters.StorytellerResultCallAdapterFactory
import com.torsano.remote.search.SearchRemoteApi
import com.torsano.remote.search.SearchSuggestionSource
import com.torsano.remote.settings.SettingsAuthorizedApi
import com.torsano.ui.di.modules.JsonConfig
import com.torsano.ui.util.PlatformType
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The SDK's API in its graph (StorytellerComponent): the HTTP client with the API key interceptor,
 * the Retrofit of the API host (the component's RetrofitFactory) and the settings loaded through it.
 */
@Module
@DisableInstallInCheck
object StorytellerRemoteModule {
    @Provides
    @Singleton
    fun apiKeyInterceptor(
        preferenceService: PreferenceService,
        logger: BaseLogger,
        platformType: PlatformType,
    ): ApiKeyInterceptor = ApiKeyInterceptor(preferenceService, logger, platformType)

    /**
     * addInterceptor adds the key interceptor as an application interceptor after any the injected
     * builder already carries, so it sees each request after those earlier ones have handled it.
     */
    @Provides
    @Singleton
    fun okHttpClient(builder: OkHttpClient.Builder, apiKeyInterceptor: ApiKeyInterceptor): OkHttpClient =
        builder.addInterceptor(apiKeyInterceptor).build()

    /**
     * JsonConfig configures this one Json, which Retrofit's converter uses to decode every
     * response body.
     */
    @Provides
    @Singleton
    fun json(): Json = Json(builderAction = JsonConfig)

    /**
     * The API host of the environment that the preferences override, else the manifest's
     * (PreferenceStorage.defaultEnvironment); other environments than production are subdomains.
     */
    @Provides
    @Singleton
    fun retrofit(
        preferences: PreferenceStorage,
        okHttpClient: OkHttpClient,
        json: Json,
        coroutineScope: CoroutineScope,
    ): Retrofit {
        // The override is matched against each environment's serializedValue; an absent key, or a
        // value no environment carries, falls back to the manifest default. A non-production
        // environment whose serializedValue is S puts S and a dot before the api host.
        val environmentOverride = preferences.sharedPreferences.value
            .getString("StorytellerPrefs.PREFS_KEY_ENVIRONMENT_OVERRIDE", null)
        val environment = StorytellerEnvironment.entries.firstOrNull { it.serializedValue == environmentOverride }
            ?: preferences.defaultEnvironment()
        val subdomainPrefix = if (environment != StorytellerEnvironment.PRODUCTION) "${environment.serializedValue}." else ""
        // Retrofit asks its call adapter factories in the order they were added, so
        // ApiResponseCallAdapterFactory gets the first chance at every return type and
        // StorytellerResultCallAdapterFactory handles only what it declines.
        return Retrofit.Builder()
            .baseUrl("https://${subdomainPrefix}api.clipsdk.example")
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(coroutineScope))
            .addCallAdapterFactory(StorytellerResultCallAdapterFactory())
            .build()
    }

    /**
     * Unscoped: each injection makes a new SearchSuggestionSource around a new API proxy from the
     * shared singleton Retrofit.
     */
    @Provides
    fun searchSuggestionSource(retrofit: Retrofit): SearchSuggestionSource =
        SearchSuggestionSource(retrofit.create(SearchRemoteApi::class.java))

    @Provides
    @Singleton
    fun settingsRepository(retrofit: Retrofit, userService: UserService): SettingsRepository2 =
        SettingsRepositoryImpl(SettingsRepository(retrofit.create(SettingsAuthorizedApi::class.java), userService))
}
