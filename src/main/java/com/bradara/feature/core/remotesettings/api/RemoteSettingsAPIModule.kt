/*
 * Builds the remote settings service through Hilt. A Moshi builder gets the RFC 3339 date adapter
 * and the SkipBadElementsListAdapter factory, and a Moshi is built from it. Both are bound under
 * the RemoteSettingsAPI qualifier, so they stay apart from any unqualified Moshi in the graph. A
 * Retrofit service on one fixed host then parses with that Moshi and wraps calls through
 * NetworkResponseAdapterFactory. All three bindings are singletons, so each is built once.
 */
package com.bradara.feature.core.remotesettings.api

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Marks the remote settings' own Moshi bindings.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RemoteSettingsAPI

@Module
@InstallIn(SingletonComponent::class)
class RemoteSettingsAPIModule {

    @RemoteSettingsAPI
    @Provides
    @Singleton
    fun provideMoshiBuilder(): Moshi.Builder = Moshi.Builder()
        // Dates are read as RFC 3339 strings, and list fields go through SkipBadElementsListAdapter.
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(SkipBadElementsListAdapter.Factory)

    /**
     * Built from the qualified builder, so it carries the date and list adapters; as a singleton,
     * every injection shares it.
     */
    @RemoteSettingsAPI
    @Provides
    @Singleton
    fun provideMoshi(@RemoteSettingsAPI builder: Moshi.Builder): Moshi = builder.build()

    /**
     * Both settings files (PROD and PRE) are served from one host; RSRepository picks the file.
     */
    @Provides
    @Singleton
    fun provideRemoteSettingsAPI(builder: OkHttpClient.Builder, @RemoteSettingsAPI moshi: Moshi): IRemoteSettingsApi =
        Retrofit.Builder()
            .baseUrl(REMOTE_SETTINGS_HOST)
            .client(builder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
            .create(IRemoteSettingsApi::class.java)

    companion object {
        // The trailing slash matters: Retrofit rejects a base URL whose path doesn't end in one.
        const val REMOTE_SETTINGS_HOST = "https://settings.league.example/"
    }
}
