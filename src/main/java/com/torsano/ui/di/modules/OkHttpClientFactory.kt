/*
 * Returns a fresh, unbuilt OkHttpClient.Builder with fixed timeouts and the injected HTTP Cache,
 * so each consumer builds its own client from this setup.
 */
package com.torsano.ui.di.modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpClientFactory(
    private val diskCacheProvider: Provider<Cache>
) : Factory<OkHttpClient.Builder> {

    override fun get(): OkHttpClient.Builder {
        val diskCache = diskCacheProvider.get()

        // Connects and reads wait up to 30 s and writes up to 15 s. An expired timeout surfaces as
        // an IOException from the call.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .cache(diskCache)

        return Preconditions.checkNotNullFromProvides(builder)
    }
}
