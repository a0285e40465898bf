/*
 * Factory type for the qualified Moshi binding. Its static provideMoshi builds the injected
 * Moshi.Builder, so each call returns a new Moshi instance.
 */
package com.bradara.features.broadcasters.di

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BroadcastersApiModule_ProvideMoshiFactory : Factory<Moshi> {
    override fun get(): Moshi {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()
    }
}
