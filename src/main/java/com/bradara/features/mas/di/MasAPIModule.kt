/*
 * Provides the media access rights client as singletons: first a qualified Retrofit.Builder with
 * the Moshi converter, the NetworkResponse call adapter and a client, then the IMasApi made from
 * that builder.
 */
package com.bradara.features.mas.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.mas.IMasApi
import com.bradara.features.mas.MasConstants
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Rebuilt from its two decompiled factories: provideRetrofit gives a Retrofit.Builder (not a built
 * Retrofit), provideMasAPI the IMasApi on the environment's base URL (MasConstants).
 */
@Module
@InstallIn(SingletonComponent::class)
class MasAPIModule {

    /**
     * Left unbuilt so that provideMasAPI can add the base URL; the OkHttp builder is built into a
     * client here, once.
     */
    @MasAPI
    @Provides
    @Singleton
    fun provideRetrofit(clientBuilder: OkHttpClient.Builder, moshiConverterFactory: MoshiConverterFactory): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(clientBuilder.build())

    /**
     * The base URL follows the injected Environment through MasConstants, so each environment gets
     * its own host while the paths in IMasApi stay the same.
     */
    @Provides
    @Singleton
    fun provideMasAPI(@MasAPI retrofitBuilder: Retrofit.Builder, environment: Environment): IMasApi =
        retrofitBuilder.baseUrl(MasConstants(environment).baseUrl).build().create(IMasApi::class.java)
}
