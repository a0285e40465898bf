/*
 * Factory type for the qualified OkHttpClient binding. Its static provideOkHttpClient builds the
 * injected OkHttpClient.Builder, so each call yields a new client carrying whatever settings that
 * builder holds.
 */
package com.bradara.features.broadcasters.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BroadcastersApiModule_ProvideOkhttpCLientFactory : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
            val client = builder.build()
            Preconditions.b(client)
            return client
        }
    }
}
