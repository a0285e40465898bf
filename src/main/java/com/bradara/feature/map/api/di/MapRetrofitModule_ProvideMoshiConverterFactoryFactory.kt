/*
 * Factory for the map's MoshiConverterFactory. The static createMoshiConverterFactory passes the
 * given Moshi to MapRetrofitModule.provideMoshiConverterFactory, so each call wraps that Moshi in
 * a new converter factory rather than reusing one.
 */
package com.bradara.feature.map.api.di

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MapRetrofitModule_ProvideMoshiConverterFactoryFactory() : Factory<MoshiConverterFactory> {
    // Not used as a provider; always throws.
    override fun `get`(): MoshiConverterFactory {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory =
                MapRetrofitModule.provideMoshiConverterFactory(moshi)
    }
}
