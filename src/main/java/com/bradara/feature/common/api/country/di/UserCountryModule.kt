/*
 * Provides one shared CountryApi for the app-wide component by building Retrofit on the country
 * host. Moshi converts JSON and a call adapter wraps each result in a NetworkResponse.
 */
package com.bradara.feature.common.api.country.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import com.bradara.feature.common.api.country.remote.CountryApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Concrete Hilt module beside the abstract one: the country service.
 */
@Module
@InstallIn(SingletonComponent::class)
class UserCountryModule {

    /**
     * Builds its own OkHttpClient from the injected builder, and under Singleton this runs once.
     * The NetworkResponse adapter factory is what lets CountryApi's suspend method declare a
     * NetworkResponse return type.
     */
    @Provides
    @Singleton
    fun providePollGamesAPI(builder: OkHttpClient.Builder, moshiConverterFactory: MoshiConverterFactory): CountryApi =
        Retrofit.Builder()
            .baseUrl(Api.getHost(Base.COUNTRY))
            .client(builder.build())
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
            .create(CountryApi::class.java)
}
