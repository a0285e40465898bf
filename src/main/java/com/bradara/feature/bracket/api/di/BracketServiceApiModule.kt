/*
 * Builds a separate Retrofit stack for the bracket service and exposes IBracketServiceApi. The
 * stack starts from the injected OkHttp and Moshi builders. Each intermediate binding carries the
 * BracketServiceAPI qualifier, so it sits beside the app's unqualified client, Moshi and Retrofit
 * rather than replacing them. Data flows from the client and Moshi, through the converter factory
 * and the Retrofit builder, to the API, whose base URL depends on the Environment.
 */
package com.bradara.feature.bracket.api.di

import com.bradara.feature.bracket.api.IBracketServiceApi
import com.bradara.feature.core.network.misc.EnumConverterFactory
import com.bradara.feature.core.network.misc.Environment
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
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
 * Marks the network stack that BracketServiceApiModule builds for the bracket service.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BracketServiceAPI

/**
 * The bracket service's network stack and IBracketServiceApi (the providers that its
 * BracketServiceApiModule_* factories name).
 */
@Module
@InstallIn(SingletonComponent::class)
object BracketServiceApiModule {

    /**
     * Builds a new client from the injected builder, with whatever that builder was configured
     * with.
     */
    @BracketServiceAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    /**
     * The Moshi instance is built from the injected builder, and the converter below uses it for
     * request and response bodies.
     */
    @BracketServiceAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    /**
     * The converter uses the qualified Moshi, not the app's unqualified one.
     */
    @BracketServiceAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@BracketServiceAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    // A builder with no base URL: provideBracketServiceAPI sets the one for the environment.
    @BracketServiceAPI
    @Provides
    @Singleton
    fun provideRetrofit(
        @BracketServiceAPI client: OkHttpClient,
        @BracketServiceAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder = Retrofit.Builder()
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(moshiConverterFactory)
        .addConverterFactory(EnumConverterFactory())
        .client(client)

    /**
     * Sets the environment's base URL on the injected singleton builder itself and then creates
     * the API from it.
     */
    @Provides
    @Singleton
    fun provideBracketServiceAPI(@BracketServiceAPI retrofitBuilder: Retrofit.Builder, env: Environment): IBracketServiceApi {
        // The when covers every Environment value, so adding one to the enum does not compile
        // until it is mapped here.
        val baseUrl = when (env) {
            Environment.PROD -> "https://bracket-service.example/"
            Environment.INT -> "https://bracket-service.int.example/"
            Environment.PRE -> "https://bracket-service.pre.example/"
            Environment.TEST -> ""
        }
        // Retrofit checks the base URL in baseUrl and throws if it cannot parse it.
        return retrofitBuilder.baseUrl(baseUrl).build().create(IBracketServiceApi::class.java)
    }
}
