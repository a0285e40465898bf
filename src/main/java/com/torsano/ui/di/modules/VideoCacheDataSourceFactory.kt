/*
 * Configures a Media3 CacheDataSource.Factory that reads video from the injected SimpleCache and
 * fetches uncached data through the priority data source factory.
 */
package com.torsano.ui.di.modules

import com.getstoryteller.media3.datasource.PriorityDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.getstoryteller.media3.datasource.cache.SimpleCache
import dagger.internal.Factory
import dagger.internal.Provider

class VideoCacheDataSourceFactory(
    private val videoCacheProvider: Provider<SimpleCache>,
    private val priorityDataSourceFactoryProvider: Provider<PriorityDataSource.Factory>
) : Factory<CacheDataSource.Factory> {

    override fun get(): CacheDataSource.Factory {
        val videoCache = videoCacheProvider.get()
        val priorityUpstreamDataSourceFactory = priorityDataSourceFactoryProvider.get()

        return CacheDataSource.Factory().apply {
            setCache(videoCache)
            setUpstreamDataSourceFactory(priorityUpstreamDataSourceFactory)
            // Block-on-cache makes a read wait while the cache key is locked by another reader,
            // instead of going upstream. Ignore-cache-on-error makes later reads bypass the cache
            // after a cache-related error.
            setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }
}
