package com.torsano.ui.di.modules

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.getstoryteller.media3.common.C
import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.database.StandaloneDatabaseProvider
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.PriorityDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.getstoryteller.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import com.getstoryteller.media3.datasource.cache.SimpleCache
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

/**
 * The SDK's video data sources: one video cache on disk, the HTTP source under it, and the cache
 * data source factories that players and preloaders read through. Rebuilt from the component's
 * factories (VideoCacheFactory, HttpDataSourceFactory, PriorityDataSourceFactory,
 * VideoCacheDataSourceFactory, CacheDataSourceFactory, CardExoPlayerFactoryProvider).
 */
@Module
@DisableInstallInCheck
object StorytellerMediaModule {

    /**
     * Media3 SimpleCache locks its folder, so a second instance on storyteller_video_cache fails
     * while the first is still open. The system may clear cacheDir when storage runs low. The
     * decompiled factory lost the evictor's size: the least recently used videos go past 100 MiB.
     */
    @Provides
    @Singleton
    fun provideVideoCache(context: Context): SimpleCache = SimpleCache(
        File(context.cacheDir, "storyteller_video_cache"),
        LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_MAX_BYTES),
        StandaloneDatabaseProvider(context.applicationContext)
    )

    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(context: Context): DefaultHttpDataSource.Factory {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        // "?" stays as the version only when the package lookup throws NameNotFoundException.
        var versionName = "?"
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = info.versionName.toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // Example: versionName "v" and Build.VERSION.RELEASE "r" give "ClipKitSDK/v (Linux;Android
        // r) AndroidXMedia3/1.4.0".
        httpDataSourceFactory.setUserAgent(
            "ClipKitSDK/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.4.0"
        )
        return httpDataSourceFactory
    }

    /** One task manager for the whole SDK: players and preloaders register with it. */
    @Provides
    @Singleton
    fun providePriorityTaskManager(): PriorityTaskManager = PriorityTaskManager()

    /**
     * HTTP reads are wrapped so the shared PriorityTaskManager can hold back lower-priority loads
     * while playback runs; these reads are the player's own, at playback priority.
     */
    @Provides
    @Singleton
    fun providePriorityDataSourceFactory(
        httpDataSourceFactory: DefaultHttpDataSource.Factory,
        priorityTaskManager: PriorityTaskManager,
    ): PriorityDataSource.Factory =
        PriorityDataSource.Factory(httpDataSourceFactory, priorityTaskManager, C.PRIORITY_PLAYBACK)

    /**
     * Each call returns a new factory, but all of them read and write the same SimpleCache. Cache
     * misses go through the priority data source. Reads wait on a locked cache key instead of going
     * upstream; after a cache error, later reads bypass the cache.
     */
    @Provides
    @Named(VIDEO_CACHE_DATA_SOURCE)
    fun provideVideoCacheDataSourceFactory(
        videoCache: SimpleCache,
        priorityDataSourceFactory: PriorityDataSource.Factory,
    ): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(videoCache)
        .setUpstreamDataSourceFactory(priorityDataSourceFactory)
        .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /**
     * The video cache is read first; HTTP is the upstream source, with no priority layer. Reads
     * block on the cache and skip it after a cache error.
     */
    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        videoCache: SimpleCache,
        httpDataSourceFactory: DefaultHttpDataSource.Factory,
    ): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(videoCache)
        .setUpstreamDataSourceFactory(httpDataSourceFactory)
        .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /**
     * Card players get the cache-backed data source factory, so card playback reads through the
     * shared video cache.
     */
    @Provides
    fun provideCardExoPlayerFactory(
        context: Context,
        @Named(VIDEO_CACHE_DATA_SOURCE) playbackDataSource: CacheDataSource.Factory,
    ): CardExoPlayerFactoryImpl = CardExoPlayerFactoryImpl(
        context = context,
        playbackDataSource = playbackDataSource,
    )

    const val VIDEO_CACHE_DATA_SOURCE = "videoCacheDataSource"
    private const val VIDEO_CACHE_MAX_BYTES = 100L * 1024 * 1024
}
