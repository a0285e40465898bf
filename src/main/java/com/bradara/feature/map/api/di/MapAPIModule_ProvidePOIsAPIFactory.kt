/*
 * Wraps MapAPIModule.providePOIsAPI for callers that need a static entry point. createPOIsAPI
 * hands over the builder and returns the POISRetrofit it creates, while the instance get() does
 * not supply one.
 */
package com.bradara.feature.map.api.di

import com.bradara.feature.map.data.pois.POISRetrofit
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata("com.bradara.feature.map.api.di.MapRetrofit")
@DaggerGenerated
class MapAPIModule_ProvidePOIsAPIFactory() : Factory<POISRetrofit> {
    // Not used as a provider; always throws.
    override fun `get`(): POISRetrofit {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createPOIsAPI(retrofitBuilder: Retrofit.Builder): POISRetrofit =
                MapAPIModule.providePOIsAPI(retrofitBuilder)
    }
}
