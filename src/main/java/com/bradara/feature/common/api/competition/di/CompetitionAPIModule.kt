package com.bradara.feature.common.api.competition.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import com.bradara.feature.common.api.competition.ICompetitionApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Marks the competition API's own OkHttp, Moshi and Retrofit bindings.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CompetitionAPI

@Module
@InstallIn(SingletonComponent::class)
class CompetitionAPIModule {

    @CompetitionAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @CompetitionAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    @CompetitionAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@CompetitionAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    @CompetitionAPI
    @Provides
    @Singleton
    fun provideRetrofit(
        @CompetitionAPI client: OkHttpClient,
        @CompetitionAPI moshiConverterFactory: MoshiConverterFactory,
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        // Service methods return NetworkResponse values instead of throwing on HTTP or network errors.
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(client)

    /**
     * The host follows the configured environment (Api.getHost), so it is read when the API is
     * first injected.
     */
    @Provides
    @Singleton
    fun providePlayerRankingAPI(@CompetitionAPI retrofitBuilder: Retrofit.Builder): ICompetitionApi =
        retrofitBuilder.baseUrl(Api.getHost(Base.COMPETITION)).build().create(ICompetitionApi::class.java)
}
