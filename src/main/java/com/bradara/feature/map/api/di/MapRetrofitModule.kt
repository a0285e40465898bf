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

@Module
@InstallIn(SingletonComponent::class)
object MapRetrofitModule {

    /**
     * Singleton, so one Moshi is built. add() registers OpeningHoursAdapter on the builder that is
     * passed in, rather than on a copy.
     */
    @Singleton
    @Provides
    fun provideMoshi(builder: Moshi.Builder): Moshi {
        return builder.add(OpeningHoursAdapter()).build()
    }

    @Provides
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

    @Provides
    fun provideOkhttpCLient(
        builder: OkHttpClient.Builder,
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        // Every request from this client passes through AuthInterceptor.
        return builder.addInterceptor(authInterceptor).build()
    }
}
