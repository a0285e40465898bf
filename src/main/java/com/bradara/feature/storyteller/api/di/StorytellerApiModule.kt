/*
 * Wires the Storyteller content API into the singleton graph. A qualified OkHttp client feeds a
 * qualified Retrofit builder, and the service provider completes that builder with a base URL
 * chosen by environment, then creates StorytellerContentService. Only the service is scoped as a
 * singleton.
 */
package com.bradara.feature.storyteller.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.feature.core.network.interceptors.OfflineHeaderRequestInterceptor
import com.bradara.feature.core.network.interceptors.UserAgentHeaderRequestInterceptor
import com.bradara.feature.core.network.misc.EnumConverterFactory
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.storyteller.api.data.StorytellerConstants
import com.bradara.feature.storyteller.api.data.StorytellerContentService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Storyteller content API: its client, Retrofit builder and StorytellerContentService.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class StorytellerApiModule {

    /**
     * Unscoped, so each injection builds a fresh client. Application interceptors run in the order
     * added: offline header first, then user agent.
     */
    @StorytellerAPI
    @Provides
    fun provideOkhttpClient(
        offlineHeaderRequestInterceptor: OfflineHeaderRequestInterceptor,
        userAgentHeaderRequestInterceptor: UserAgentHeaderRequestInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(offlineHeaderRequestInterceptor)
        .addInterceptor(userAgentHeaderRequestInterceptor)
        // HTTP/1.1 only, so the ping below only affects web socket connections.
        .protocols(listOf(Protocol.HTTP_1_1))
        .pingInterval(1, TimeUnit.SECONDS)
        .build()

    // Retrofit asks converter factories in the order they were added, so Moshi gets first pick.
    // No base URL is set yet: the API provider sets it before build().
    @StorytellerAPI
    @Provides
    fun provideRetrofit(
        @StorytellerAPI client: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(EnumConverterFactory())
        .client(client)

    /**
     * As a singleton, this is built once per component, so the unscoped builder and client behind
     * it are built only once here.
     */
    @Provides
    @Singleton
    fun provideStorytellerContentApi(
        @StorytellerAPI retrofitBuilder: Retrofit.Builder,
        storytellerConstants: StorytellerConstants
    ): StorytellerContentService {
        // This when has no else branch, so it must cover every Environment entry to compile.
        val baseUrl = when (storytellerConstants.env) {
            Environment.PROD, Environment.INT, Environment.PRE -> "https://api.usestoryteller.com/api/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
        // Retrofit's baseUrl rejects a URL whose path does not end in '/', so the trailing slash
        // on the host above is required.
        return retrofitBuilder.baseUrl(baseUrl).build().create(StorytellerContentService::class.java)
    }
}
