/*
 * Factory for the MinervaAPI-qualified Moshi, scoped as Singleton. The static provideMoshi builds
 * it from the given Moshi.Builder, so any adapters added to that builder beforehand are included.
 */
package com.bradara.feature.core.network.minerva

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.bradara.feature.core.network.minerva.MinervaAPI")
@DaggerGenerated
class MinervaAPIModule_ProvideMoshiFactory : Factory<Moshi> {

    override fun get(): Moshi = throw NullPointerException()

    companion object {

        @JvmStatic
        fun provideMoshi(moshiBuilder: Moshi.Builder): Moshi {
            return moshiBuilder.build()
        }
    }
}
