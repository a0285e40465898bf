/*
 * Factory for the map's OkHttpClient. createOkHttpClient gets the client from
 * MapRetrofitModule.provideOkhttpCLient using the given builder and AuthInterceptor, passes it to
 * Preconditions.b, and then returns that same instance.
 */
package com.bradara.feature.map.api.di

import com.bradara.feature.map.data.AuthInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MapRetrofitModule_ProvideOkhttpCLientFactory() : Factory<OkHttpClient> {
    // Not used as a provider; always throws.
    override fun `get`(): OkHttpClient {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createOkHttpClient(builder: OkHttpClient.Builder,
                        interceptor: AuthInterceptor): OkHttpClient {
            // The interceptor is appended to the builder before the build, so the returned client
            // carries it.
            val client = MapRetrofitModule.provideOkhttpCLient(builder, interceptor)
            Preconditions.b(client)
            return client
        }
    }
}
