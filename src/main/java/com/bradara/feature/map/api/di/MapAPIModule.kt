/*
 * Supplies the map's five Retrofit service interfaces to the Hilt singleton component. Each
 * provider takes the @MapRetrofit-qualified Retrofit.Builder, builds a Retrofit from it, and asks
 * that Retrofit to create the proxy for its interface. None of the providers is scoped, so Dagger
 * runs the method again for every injection and produces a new Retrofit and a new proxy each time.
 */
package com.bradara.feature.map.api.di

import com.bradara.feature.map.data.city.CityRetrofit
import com.bradara.feature.map.data.footprints.FootprintRetrofit
import com.bradara.feature.map.data.pois.POISRetrofit
import com.bradara.feature.map.data.routes.RoutesRetrofit
import com.bradara.feature.map.data.search.SearchRetrofit
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object MapAPIModule {

    /**
     * build() needs the base URL to be set on the builder already; otherwise Retrofit throws.
     */
    @Provides
    fun providePOIsAPI(@MapRetrofit retrofitBuilder: Retrofit.Builder): POISRetrofit =
        retrofitBuilder
            .build()
            .create(POISRetrofit::class.java)

    @Provides
    fun provideFootprintAPI(@MapRetrofit retrofitBuilder: Retrofit.Builder): FootprintRetrofit =
        retrofitBuilder
            .build()
            .create(FootprintRetrofit::class.java)

    @Provides
    fun provideSearchAPI(@MapRetrofit retrofitBuilder: Retrofit.Builder): SearchRetrofit =
        retrofitBuilder
            .build()
            .create(SearchRetrofit::class.java)

    @Provides
    fun provideRoutesAPI(@MapRetrofit retrofitBuilder: Retrofit.Builder): RoutesRetrofit =
        retrofitBuilder
            .build()
            .create(RoutesRetrofit::class.java)

    @Provides
    fun provideCityAPI(@MapRetrofit retrofitBuilder: Retrofit.Builder): CityRetrofit =
        retrofitBuilder
            .build()
            .create(CityRetrofit::class.java)
}
