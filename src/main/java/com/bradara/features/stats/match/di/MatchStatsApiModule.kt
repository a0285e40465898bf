/*
 * Builds the network stack for the match statistics API. The OkHttpClient and Moshi come from
 * injected builders and feed a converter factory, and both then go into a Retrofit.Builder. The
 * last provider sets the base URL and creates IMatchStatsApi. Every intermediate binding carries
 * the MatchStatsAPI qualifier, so it cannot collide with other bindings of the same types.
 */
package com.bradara.features.stats.match.di

import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class MatchStatsApiModule {

    /**
     * The provider has no scope, so each request for the client builds a new one from the injected
     * builder.
     */
    @Provides
    @MatchStatsAPI
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @MatchStatsAPI
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    @Provides
    @MatchStatsAPI
    fun provideMoshiConverterFactory(@MatchStatsAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    /**
     * The builder is returned without a base URL, so the final provider must set one before
     * calling build. The NetworkResponse adapter factory is what lets the interface's suspend
     * calls return NetworkResponse.
     */
    @Provides
    @MatchStatsAPI
    fun provideRetrofit(
        @MatchStatsAPI client: OkHttpClient,
        @MatchStatsAPI moshiConverterFactory: MoshiConverterFactory,
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(client)

    /**
     * The statistics endpoints live on the competition statistics host of the configured
     * environment.
     */
    @Provides
    fun provideBroadcastersApi(@MatchStatsAPI retrofitBuilder: Retrofit.Builder): IMatchStatsApi =
        retrofitBuilder.baseUrl(Api.getHost(Base.COMP_STATS)).build().create(IMatchStatsApi::class.java)
}
