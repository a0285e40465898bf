/*
 * Turns an OkHttp builder from the builder module into a finished client, adding Brotli decoding
 * and the API interceptor and setting its connection pool, and builds a new client on every get().
 */
package com.torsano.ui.di

import com.torsano.remote.api.interceptors.StorytellerApiInterceptor
import com.torsano.ui.di.modules.OkHttpClientBuilderFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor

class OkHttpClientFactory(
    builderModule: OkHttpClientBuilderFactory,
    interceptorProvider: Provider<*>,
) : Factory<OkHttpClient> {
    @JvmField val builderModule: OkHttpClientBuilderFactory = builderModule
    @JvmField val interceptorProvider: Provider<*> = interceptorProvider

    override fun get(): OkHttpClient {
        // Interceptors run in the order they are added, so Brotli wraps the API interceptor: it
        // sees each request first and decodes each response after the API interceptor has seen it.
        val client = (builderModule.get() as OkHttpClient.Builder)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(interceptorProvider.get() as StorytellerApiInterceptor)
            // No idle connections are kept in the pool
            .connectionPool(
                ConnectionPool(
                    maxIdleConnections = 0,
                    keepAliveDuration = 1L,
                    timeUnit = TimeUnit.NANOSECONDS
                )
            )
            .build()
        Preconditions.b(client)
        return client
    }
}
