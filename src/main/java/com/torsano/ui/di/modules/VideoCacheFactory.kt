/*
 * Creates the video cache for injection: a SimpleCache in a fixed subdirectory of the app cache
 * directory, with a least-recently-used evictor and a database provider built on the application
 * context.
 */
package com.torsano.ui.di.modules

import android.content.Context
import com.getstoryteller.media3.database.StandaloneDatabaseProvider
import com.getstoryteller.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import com.getstoryteller.media3.datasource.cache.SimpleCache
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import java.io.File

class VideoCacheFactory(
    val contextProvider: InstanceFactory<Any?>
) : Factory<SimpleCache> {
    /**
     * Media3 allows only one SimpleCache per directory at a time, so this must be called once and
     * the returned instance reused.
     */
    public override fun get(): SimpleCache {
        val context = contextProvider.get() as Context
        return SimpleCache(
            File(context.cacheDir, "storyteller_video_cache"),
            LeastRecentlyUsedCacheEvictor(),
            StandaloneDatabaseProvider(context.applicationContext)
        )
    }
}
