package com.bradara.features.playerstatus.di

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
 * Rebuilt from its five decompiled factories (OkHttpClient, Moshi, MoshiConverterFactory,
 * Retrofit.Builder, IPlayerStatusApi). Installed in SingletonComponent like the other API modules;
 * the network bindings carry the PlayerStatusAPI qualifier, so they stand beside the app's own.
 */
@Module
@InstallIn(SingletonComponent::class)
class PlayerStatusApiModule {

    @Provides
    @PlayerStatusAPI
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @PlayerStatusAPI
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    @Provides
    @PlayerStatusAPI
    fun provideMoshiConverterFactory(@PlayerStatusAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    @Provides
    @PlayerStatusAPI
    fun provideRetrofit(
        @PlayerStatusAPI client: OkHttpClient,
        @PlayerStatusAPI moshiConverterFactory: MoshiConverterFactory,
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(client)

    /**
     * The host is not in the tree: placeholder hosts per environment, as the other API modules
     * have.
     */
    @Provides
    fun providePlayerStatusApi(@PlayerStatusAPI retrofitBuilder: Retrofit.Builder, env: Environment): IPlayerStatusApi {
        val baseUrl = when (env) {
            Environment.PROD -> "https://playerstatus.example/"
            Environment.INT -> "https://playerstatus-int.example/"
            Environment.PRE -> "https://playerstatus-pre.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
        return retrofitBuilder.baseUrl(baseUrl).build().create(IPlayerStatusApi::class.java)
    }
}
