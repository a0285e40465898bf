package com.torsano.ui.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * The SDK's HTTP client pieces, rebuilt from the component's NetworkCacheFactory and
 * OkHttpClientFactory.
 */
@Module
@DisableInstallInCheck
object StorytellerNetworkModule {

    /**
     * Any cache directory left from an earlier run is removed first, so responses cached by an
     * earlier Cache instance are never reused. The maximum size is 31457280 bytes = 30 × 1024 × 1024.
     */
    @Provides
    @Singleton
    fun provideNetworkCache(context: Context): Cache {
        val cacheDir = File(context.cacheDir, "storyteller_net_cache")
        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        }
        return Cache(cacheDir, 31457280L)
    }

    /**
     * Returns a builder rather than a client, so each consumer can add settings before build(). All
     * of them share one Cache. Connect and read calls time out after 30 s and writes after 15 s.
     */
    @Provides
    fun provideOkHttpClientBuilder(networkCache: Cache): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(15L, TimeUnit.SECONDS)
        .cache(networkCache)
}
