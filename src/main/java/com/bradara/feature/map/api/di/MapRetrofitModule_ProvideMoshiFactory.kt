/*
 * Exposes MapRetrofitModule.provideMoshi as the static createMoshi. Each call adds
 * OpeningHoursAdapter to the given builder and builds, with no singleton caching of the result.
 */
package com.bradara.feature.map.api.di

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MapRetrofitModule_ProvideMoshiFactory() : Factory<Moshi> {
    // Not used as a provider; always throws.
    override fun `get`(): Moshi {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createMoshi(builder: Moshi.Builder): Moshi = MapRetrofitModule.provideMoshi(builder)
    }
}
