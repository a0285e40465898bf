/*
 * Factory for CityRetrofit whose instance get() is a stub. Creation goes through the static
 * createCityAPI, which passes the builder straight to MapAPIModule.provideCityAPI and returns the
 * service proxy of a freshly built Retrofit.
 */
package com.bradara.feature.map.api.di

import com.bradara.feature.map.data.city.CityRetrofit
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata("com.bradara.feature.map.api.di.MapRetrofit")
@DaggerGenerated
class MapAPIModule_ProvideCityAPIFactory() : Factory<CityRetrofit> {
    // Not used as a provider; always throws.
    override fun `get`(): CityRetrofit {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createCityAPI(retrofitBuilder: Retrofit.Builder): CityRetrofit =
                MapAPIModule.provideCityAPI(retrofitBuilder)
    }
}
