/*
 * Builds the sponsor service client as Hilt singletons. The environment constants pick a base URL,
 * which is set on a Retrofit builder that already carries the Moshi converter, the NetworkResponse
 * call adapter and the qualified OkHttp client. That builder then creates the ISponsorServiceApi
 * implementation.
 */
package com.bradara.feature.core.ads

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.bradara.feature.core.network.misc.Environment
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
class SponsorsAPIModule {

    @Provides
    @Singleton
    fun buildConstants(environment: Environment) = SponsorServiceContants(environment)

    @Provides
    @Singleton
    fun provideMasAPI(@SponsorsAPI retrofitBuilder: Retrofit.Builder, constants: SponsorServiceContants): ISponsorServiceApi {
        // The when is an expression, so it must cover every Environment value: adding a value
        // needs a branch here before the code compiles.
        val baseUrl: String = when (constants.env) {
            Environment.PROD -> "https://sponsor-service.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
            Environment.PRE -> "https://sponsor-service.pre.example/"
            Environment.INT -> "https://sponsor-service.int.example/"
        }
        return retrofitBuilder.baseUrl(baseUrl).build().create(ISponsorServiceApi::class.java)
    }

    /**
     * Returns a builder rather than a Retrofit so that the service sets its own base URL later.
     */
    @SponsorsAPI
    @Provides
    @Singleton
    fun provideRetrofit(@SponsorsAPI client: OkHttpClient, moshiConverterFactory: MoshiConverterFactory): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)

    @SponsorsAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    /**
     * Built from the shared OkHttpClient.Builder; the qualifier keeps this client apart from other
     * OkHttpClient bindings.
     */
    @SponsorsAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
}
