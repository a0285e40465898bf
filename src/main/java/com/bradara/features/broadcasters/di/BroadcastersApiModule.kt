/*
 * Builds the broadcasters network stack as a chain. A built OkHttpClient and a built Moshi feed a
 * converter factory, those feed a Retrofit builder, and the builder plus the current Environment
 * yield the IBroadcasterApi. Each provider asks for its inputs under the same qualifier, so the
 * chain uses only these bindings. The unqualified OkHttpClient.Builder and Moshi.Builder must be
 * bound somewhere else in the graph.
 */
package com.bradara.features.broadcasters.di

import com.bradara.feature.core.network.misc.Environment
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Installed in SingletonComponent, so its bindings last for the whole application. Every binding
 * carries the BroadcastersAPI qualifier, so they stand beside the other network modules' ones.
 */
@InstallIn(SingletonComponent::class)
@Module
internal class BroadcastersApiModule {

    @Provides
    @BroadcastersAPI
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @BroadcastersAPI
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    @Provides
    @BroadcastersAPI
    fun provideMoshiConverterFactory(@BroadcastersAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    /**
     * The NetworkResponse call adapter lets the interface's suspend functions return
     * NetworkResponse values rather than throwing on HTTP or network errors.
     */
    @Provides
    @BroadcastersAPI
    fun provideRetrofitBuilder(
        @BroadcastersAPI client: OkHttpClient,
        @BroadcastersAPI moshiConverterFactory: MoshiConverterFactory,
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(client)

    @Provides
    @BroadcastersAPI
    fun provideBroadcastersApi(@BroadcastersAPI retrofitBuilder: Retrofit.Builder, env: Environment): IBroadcasterApi =
        when (env) {
            // PROD, INT and PRE all share one base URL, so among these three the environment does
            // not change the endpoint.
            Environment.PROD,
            Environment.INT,
            Environment.PRE -> retrofitBuilder.baseUrl("https://broadcaster.example/").build()
                .create(IBroadcasterApi::class.java)
            Environment.TEST -> TODO("Not Implemented yet!")
        }
}
