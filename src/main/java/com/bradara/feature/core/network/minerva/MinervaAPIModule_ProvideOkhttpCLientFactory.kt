/*
 * Factory for the MinervaAPI-qualified OkHttpClient, scoped as Singleton. The static provideClient
 * builds the client from the given builder, so interceptors and settings must already be on the
 * builder before this call.
 */
package com.bradara.feature.core.network.minerva

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.bradara.feature.core.network.minerva.MinervaAPI")
@DaggerGenerated
class MinervaAPIModule_ProvideOkhttpCLientFactory :
        Factory<OkHttpClient> {

    override fun get(): OkHttpClient = throw NullPointerException()

    companion object {

        @JvmStatic
        fun provideClient(builder: OkHttpClient.Builder): OkHttpClient {
            val client = builder.build()
            Preconditions.b(client)
            return client
        }
    }
}
