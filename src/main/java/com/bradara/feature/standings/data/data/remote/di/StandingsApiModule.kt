/*
 * Builds the standings network stack in the singleton Hilt component. An OkHttpClient and a Moshi
 * come from injected builders, then a Moshi converter, then a Retrofit.Builder, all qualified with
 * @StandingsAPI. provideStandingsAPI takes that builder plus StandingsConstants, picks the host
 * root by environment and creates IStandingsApi. Each provider is @Singleton, so each object is
 * built once per component.
 */
package com.bradara.feature.standings.data.data.remote.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.bradara.feature.core.network.misc.EnumConverterFactory
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.standings.data.data.remote.api.IStandingsApi
import com.bradara.feature.standings.data.data.remote.api.StandingsConstants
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
class StandingsApiModule {

    @StandingsAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient {
        return builder.build()
    }

    @StandingsAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi {
        return builder.build()
    }

    @StandingsAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@StandingsAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    @StandingsAPI
    @Provides
    @Singleton
    fun provideRetrofit(
        @StandingsAPI client: OkHttpClient,
        @StandingsAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder {
        // Retrofit asks converter factories in the order they were added. MoshiConverterFactory
        // handles bodies, so EnumConverterFactory only takes effect where Moshi gives no
        // converter, such as turning @Query values into strings. NetworkResponseAdapterFactory
        // lets the suspend calls return NetworkResponse instead of throwing on HTTP errors.
        return Retrofit.Builder().addConverterFactory(moshiConverterFactory).addCallAdapterFactory(NetworkResponseAdapterFactory()).addConverterFactory(EnumConverterFactory()).client(client)
    }

    @Provides
    @Singleton
    fun provideStandingsAPI(@StandingsAPI retrofitBuilder: Retrofit.Builder, standingsConstants: StandingsConstants): IStandingsApi {
        val baseUrl = StringBuilder()
        // PROD, INT and PRE each append a host root ending in "/". The "v1/standings" path then
        // resolves to that root plus "v1/standings".
        when (standingsConstants.environment) {
            Environment.PROD -> baseUrl.append("https://tables.example/")
            Environment.INT -> baseUrl.append("https://tables-int.example/")
            Environment.PRE -> baseUrl.append("https://tables-pre.example/")
            Environment.TEST -> TODO("Not Implemented yet!")
        }

        // baseUrl sets the URL on the singleton builder, then build and create produce the
        // IStandingsApi.
        return retrofitBuilder.baseUrl(baseUrl.toString()).build().create(IStandingsApi::class.java)
    }
}
