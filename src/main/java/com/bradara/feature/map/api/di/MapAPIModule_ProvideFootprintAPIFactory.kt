/*
 * Pairs a Factory<FootprintRetrofit> with a companion helper. createFootprintAPI forwards the
 * builder unchanged to MapAPIModule.provideFootprintAPI, so each call builds a Retrofit and
 * creates a new FootprintRetrofit proxy from it.
 */
package com.bradara.feature.map.api.di

import com.bradara.feature.map.data.footprints.FootprintRetrofit
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata("com.bradara.feature.map.api.di.MapRetrofit")
@DaggerGenerated
class MapAPIModule_ProvideFootprintAPIFactory() : Factory<FootprintRetrofit> {
    // Not used as a provider; always throws.
    override fun `get`(): FootprintRetrofit {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createFootprintAPI(retrofitBuilder: Retrofit.Builder): FootprintRetrofit =
                MapAPIModule.provideFootprintAPI(retrofitBuilder)
    }
}
