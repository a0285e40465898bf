/*
 * Builds the match API's network stack for Hilt's singleton component, one provider feeding the
 * next. The injected OkHttpClient.Builder becomes the @MatchAPI client. The injected Moshi.Builder
 * gains the VarInfo enum adapters and EventActorJsonAdapter, and that Moshi backs the converter
 * factory. Client and converters go into a Retrofit.Builder that has no base URL yet.
 * provideMatchAPI, which carries no qualifier, picks the base URL for the current Environment and
 * creates IMatchApi.
 */
package com.bradara.feature.match.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.bradara.feature.core.network.misc.EnumConverterFactory
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.event.EventActorJsonAdapter
import com.bradara.feature.match.api.model.event.VarInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The match API's network stack (the providers that its MatchApiModule_* factories name).
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchApiModule {

    @MatchAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    // VarInfo's enums hold only the values that the app reads: any other value parses as null.
    @MatchAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder
        .add(VarInfo.Incident::class.java, EnumJsonAdapter.create(VarInfo.Incident::class.java).withUnknownFallback(null).nullSafe())
        .add(VarInfo.Reason::class.java, EnumJsonAdapter.create(VarInfo.Reason::class.java).withUnknownFallback(null).nullSafe())
        .add(VarInfo.Result::class.java, EnumJsonAdapter.create(VarInfo.Result::class.java).withUnknownFallback(null).nullSafe())
        .add(VarInfo.Status::class.java, EnumJsonAdapter.create(VarInfo.Status::class.java).withUnknownFallback(null).nullSafe())
        .add(EventActorJsonAdapter())
        .build()

    @MatchAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@MatchAPI moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    /**
     * Converters are tried in the order they are added. MoshiConverterFactory supplies only body
     * converters, so string conversions of call parameters fall through to EnumConverterFactory.
     * The builder is returned without a base URL; provideMatchAPI adds it.
     */
    @MatchAPI
    @Provides
    @Singleton
    fun provideRetrofit(
        @MatchAPI client: OkHttpClient,
        @MatchAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(EnumConverterFactory())
        .client(client)

    // The API paths ("v5/matches") resolve under the host root.
    @Provides
    @Singleton
    fun provideMatchAPI(@MatchAPI retrofitBuilder: Retrofit.Builder, environment: Environment): IMatchApi {
        val baseUrl = when (environment) {
            Environment.PROD -> "https://match.example/"
            Environment.INT -> "https://match-int.example/"
            Environment.PRE -> "https://match-pre.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
        // The base URL is added and the builder built only here, so the Retrofit instance and
        // IMatchApi are created once, under @Singleton.
        return retrofitBuilder.baseUrl(baseUrl).build().create(IMatchApi::class.java)
    }
}
