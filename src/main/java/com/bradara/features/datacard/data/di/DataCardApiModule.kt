package com.bradara.features.datacard.data.di

import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import com.bradara.features.datacard.data.api.IDataCardApi
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The form guide API that DataCardRemoteDataSource calls. No module in the tree names a host for it: it takes the
 * network stack of the other API modules and the statistics host of the configured environment.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataCardApiModule {

    // The NetworkResponse adapter makes the API's suspend calls return NetworkResponse instead of throwing.
    @Provides
    @Singleton
    fun provideDataCardApi(clientBuilder: OkHttpClient.Builder, moshiBuilder: Moshi.Builder): IDataCardApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(clientBuilder.build())
            .baseUrl(Api.getHost(Base.COMP_STATS))
            .build()
            .create(IDataCardApi::class.java)
}
