/*
 * Provides the app's single client of the hybrid language service. Its host is picked from the
 * build environment, and it uses the shared OkHttp and Moshi builders, so their settings apply
 * here too.
 */
package com.bradara.feature.hls.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.hls.api.IHybridLanguageServiceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The client of the hybrid language service that HybridLanguageRemoteDataSource takes.
 */
@Module
@InstallIn(SingletonComponent::class)
object HybridLanguageApiModule {

    @Provides
    @Singleton
    fun provideHybridLanguageServiceApi(
        clientBuilder: OkHttpClient.Builder,
        moshiBuilder: Moshi.Builder,
        environment: Environment,
    ): IHybridLanguageServiceApi {
        // The when covers every Environment value, so adding a new environment fails to compile
        // until it gets a host.
        val baseUrl = when (environment) {
            Environment.PROD -> "https://hls.example/"
            Environment.INT -> "https://hls-int.example/"
            Environment.PRE -> "https://hls-pre.example/"
            Environment.TEST -> "https://hls-test.example/"
        }
        // With the network response adapter, suspend calls return a NetworkResponse carrying
        // success or error instead of throwing.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(clientBuilder.build())
            .build()
            .create(IHybridLanguageServiceApi::class.java)
    }
}
