/*
 * Gives RoutesRetrofit a Factory type plus a static creator. createRoutesAPI delegates to
 * MapAPIModule.provideRoutesAPI, so the builder passed in must already carry a base URL, or
 * Retrofit's build() throws.
 */
package com.bradara.feature.map.api.di

import com.bradara.feature.map.data.routes.RoutesRetrofit
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata("com.bradara.feature.map.api.di.MapRetrofit")
@DaggerGenerated
class MapAPIModule_ProvideRoutesAPIFactory() : Factory<RoutesRetrofit> {
    // Not used as a provider; always throws.
    override fun `get`(): RoutesRetrofit {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createRoutesAPI(retrofitBuilder: Retrofit.Builder): RoutesRetrofit =
                MapAPIModule.provideRoutesAPI(retrofitBuilder)
    }
}
