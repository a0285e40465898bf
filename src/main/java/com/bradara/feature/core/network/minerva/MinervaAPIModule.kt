/*
 * Provides the MinervaAPI singletons: an OkHttpClient made from the shared builder, a Retrofit
 * builder that uses it with Moshi, enum and network-response support, a Moshi, and
 * MinervaConstants. No base URL is set, so consumers must add one before build().
 */
package com.bradara.feature.core.network.minerva

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.bradara.feature.core.network.misc.EnumConverterFactory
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
class MinervaAPIModule {

    @MinervaAPI
    @Provides
    @Singleton
    internal fun provideRetrofit(@MinervaAPI client: OkHttpClient, moshiConverterFactory: MoshiConverterFactory): Retrofit.Builder = Retrofit.Builder().run {
        addConverterFactory(moshiConverterFactory)
        addCallAdapterFactory(NetworkResponseAdapterFactory())
        // Retrofit asks converter factories in the order they were added, so the Moshi factory,
        // which accepts any body type, is consulted before EnumConverterFactory.
        addConverterFactory(EnumConverterFactory())
        client(client)
    }

    @MinervaAPI
    @Singleton
    @Provides
    internal fun buildContanstants(environment: Environment) = MinervaConstants(environment)

    @MinervaAPI
    @Provides
    @Singleton
    internal fun provideMoshi(@MinervaAPI moshiBuilder: Moshi.Builder): Moshi = moshiBuilder.build()

    @Provides
    @Singleton
    @MinervaAPI
    internal fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
}
