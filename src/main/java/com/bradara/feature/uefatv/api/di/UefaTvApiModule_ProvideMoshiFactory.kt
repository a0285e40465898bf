/*
 * Turns an injected Moshi.Builder into the Moshi instance this module hands out. The result knows
 * only the adapters registered on that builder before this call.
 */
package com.bradara.feature.uefatv.api.di

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UefaTvApiModule_ProvideMoshiFactory : Factory<Moshi> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): Moshi {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideMoshi(builder: Moshi.Builder): Moshi {
            return builder.build()
        }
    }
}
