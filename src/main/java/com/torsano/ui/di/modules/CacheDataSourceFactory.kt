package com.torsano.ui.di.modules

import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.getstoryteller.media3.datasource.cache.SimpleCache
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Each get() makes a new CacheDataSource.Factory. Whether all of them read the same SimpleCache
 * depends on how cacheProvider is scoped.
 */
class CacheDataSourceFactory(
    val cacheProvider: Provider<SimpleCache>,
    val defaultHttpDataSourceProvider: Provider<DefaultHttpDataSource.Factory>
) : Factory<CacheDataSource.Factory> {
    // The video cache is read first; HTTP is the upstream source. Reads block on the cache and
    // skip it after a cache error.
    public override fun get(): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cacheProvider.get())
        .setUpstreamDataSourceFactory(defaultHttpDataSourceProvider.get())
        .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
