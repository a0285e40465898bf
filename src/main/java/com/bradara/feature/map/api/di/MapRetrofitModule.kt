/*
 * Builds the map's Moshi by adding OpeningHoursAdapter to an injected builder, wraps that Moshi in
 * a MoshiConverterFactory, and builds an OkHttpClient with AuthInterceptor added. Each result
 * carries @MapRetrofit.
 */
package com.bradara.feature.map.api.di

import com.squareup.moshi.Moshi
import com.bradara.feature.map.data.AuthInterceptor
import com.bradara.feature.map.data.featureplaces.detail.dto.OpeningHoursAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The map's own Moshi, converter and client, marked @MapRetrofit so that they stand beside core's
 * NetworkModule ones.
 */
@Module
@InstallIn(SingletonComponent::class)
object MapRetrofitModule {

    /**
     * Scoped as a singleton, so every map converter factory wraps the same Moshi instance.
     */
    @MapRetrofit
    @Singleton
    @Provides
    fun provideMoshi(builder: Moshi.Builder): Moshi {
        return builder.add(OpeningHoursAdapter()).build()
    }

    @MapRetrofit
    @Provides
    fun provideMoshiConverterFactory(@MapRetrofit moshi: Moshi): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

    @MapRetrofit
    @Provides
    fun provideOkhttpCLient(
        builder: OkHttpClient.Builder,
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they were added, so this one comes
        // after any already on the builder.
        return builder.addInterceptor(authInterceptor).build()
    }
}
