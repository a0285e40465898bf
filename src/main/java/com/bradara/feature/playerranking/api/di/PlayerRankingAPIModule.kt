/*
 * Provides the Retrofit clients for the ranking and league APIs as app-wide singletons. One
 * qualified Retrofit.Builder carries the JSON converters, the NetworkResponse call adapter and the
 * OkHttp client. Each API provider sets its own base URL on that builder, chosen from the injected
 * Environment, and then builds it and creates its interface. The league base URL is its own
 * qualified String binding, so it is resolved apart from the builder.
 */
package com.bradara.feature.playerranking.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.bradara.feature.core.network.misc.EnumConverterFactory
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.playerranking.api.IPlayerRankingApi
import com.bradara.feature.playerranking.api.IPlayerRankingLeagueApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal class PlayerRankingAPIModule {

    /**
     * Retrofit tries converter factories in the order they were added, so Moshi is tried before
     * the enum converter. The NetworkResponse call adapter wraps success, HTTP error and network
     * failure into a result instead of throwing.
     */
    @PlayerRankingAPI
    @Provides
    @Singleton
    fun provideRetrofit(clientBuilder: OkHttpClient.Builder, moshiBuilder: Moshi.Builder): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(EnumConverterFactory())
            .client(clientBuilder.build())

    // The API paths ("v1/rankings") resolve under the host root.
    @Provides
    @Singleton
    fun providePlayerRankingAPI(@PlayerRankingAPI retrofitBuilder: Retrofit.Builder, environment: Environment): IPlayerRankingApi {
        // Each environment maps to its own host. The trailing slash is required because Retrofit
        // rejects a base URL whose path does not end in '/'.
        val baseUrl = when (environment) {
            Environment.PROD -> "https://player-ranking.example/"
            Environment.INT -> "https://player-ranking-int.example/"
            Environment.PRE -> "https://player-ranking-pre.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
        // build() captures the base URL set just above, so this Retrofit keeps the ranking host
        // even after the league provider sets a different URL on the same builder.
        return retrofitBuilder.baseUrl(baseUrl).build().create(IPlayerRankingApi::class.java)
    }

    // The leagues come from the competitions API ("v2/competitions"), on a host of its own.
    @PlayerRankingLeagueAPI
    @Provides
    @Singleton
    fun provideLeagueBaseUrl(environment: Environment): String = when (environment) {
        Environment.PROD -> "https://comp.example/"
        Environment.INT -> "https://comp-int.example/"
        Environment.PRE -> "https://comp-pre.example/"
        Environment.TEST -> TODO("Not Implemented yet!")
    }

    /**
     * Uses the same qualified builder as the ranking API, so both clients share the converters,
     * the call adapter and the one OkHttpClient built in provideRetrofit.
     */
    @Provides
    @Singleton
    fun providePlayerRankingLeagueAPI(
        @PlayerRankingAPI retrofitBuilder: Retrofit.Builder,
        @PlayerRankingLeagueAPI baseUrl: String
    ): IPlayerRankingLeagueApi = retrofitBuilder.baseUrl(baseUrl).build().create(IPlayerRankingLeagueApi::class.java)
}
