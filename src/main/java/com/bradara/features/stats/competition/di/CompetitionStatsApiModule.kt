/*
 * Builds the Retrofit client for the competition statistics service. Shared OkHttp and Moshi
 * builders are finished into qualified instances. These are then combined into a Retrofit.Builder
 * with Moshi conversion and NetworkResponse call adaptation. That builder is finally bound to the
 * competition stats host to create ICompetitionStatsApi.
 */
package com.bradara.features.stats.competition.di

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
internal class CompetitionStatsApiModule {

    /**
     * Builds a client from the injected builder and tags it with the qualifier, so it does not
     * clash with other OkHttpClient bindings.
     */
    @Provides
    @CompetitionStatsAPI
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @CompetitionStatsAPI
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    @Provides
    @CompetitionStatsAPI
    fun provideMoshiConverterFactory(@CompetitionStatsAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    /**
     * Returns a builder with no base URL yet; provideCompetitionStatsApi sets the host before
     * building.
     */
    @Provides
    @CompetitionStatsAPI
    fun provideRetrofit(
        @CompetitionStatsAPI client: OkHttpClient,
        @CompetitionStatsAPI moshiConverterFactory: MoshiConverterFactory,
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(client)

    /**
     * The statistics endpoints live on the competition statistics host of the configured
     * environment.
     */
    @Provides
    fun provideCompetitionStatsApi(@CompetitionStatsAPI retrofitBuilder: Retrofit.Builder): ICompetitionStatsApi =
        retrofitBuilder.baseUrl(Api.getHost(Base.COMP_STATS)).build().create(ICompetitionStatsApi::class.java)
}
