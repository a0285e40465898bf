package com.torsano.ui.di.modules

import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import okhttp3.Cache
import java.io.File

/**
 * Factory for creating the OkHttp Cache instance.
 */
class NetworkCacheFactory(
    private val contextProvider: InstanceFactory<Context>
) : Factory<Cache> {

  override fun get(): Cache {
    val context = contextProvider.get()

    // Any cache directory left from an earlier run is removed first.
    val cacheDir = File(context.cacheDir, "storyteller_net_cache")
    // Because the directory is wiped on every call, responses cached by an earlier Cache instance
    // are never reused.
    if (cacheDir.exists()) {
        cacheDir.deleteRecursively()
    }

    // The maximum cache size in bytes: 31457280 = 30 × 1024 × 1024.
    return Cache(
        cacheDir,
        31457280L
    )
  }
}
