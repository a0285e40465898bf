/*
 * Caches the first mebibyte of video uris ahead of playback and reports results through a shared
 * event flow. preload checks either the ad or the non-ad list of uris and adds the uri before
 * writing. It then runs a CacheWriter in the coroutine scope, and ProgressReporter emits a
 * LoadingMoreState when the write completes. Failures remove the uri and, except for interrupted
 * writes, emit an ErrorState. Writers are grouped by their Preloadable owner so cancelAll can stop
 * every writer still held for that owner.
 */
package com.torsano.data.preloading

import android.net.Uri
import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.datasource.DataSpec
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.HttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.getstoryteller.media3.datasource.cache.CacheWriter
import com.torsano.data.platform.BaseLogger
import com.torsano.data.stories.StatusRepository
import androidx.core.net.toUri
import java.io.InterruptedIOException
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class VideoPreloader internal constructor(
    downloadMediaSource: CacheDataSource.Factory,
    internal val playbackMediaSource: CacheDataSource.Factory,
    defaultDataSource: DefaultHttpDataSource.Factory,
    internal val scope: CoroutineScope,
    internal val logger: BaseLogger,
    taskManager: PriorityTaskManager,
    statusRepo: StatusRepository,
) : PreloadManager {
    companion object

    /**
     * WeakHashMap keys let an owner be collected without cancelAll; the writer sets are weak too,
     * so a writer may drop out once nothing else references it.
     */
    private val writersByOwner: MutableMap<Preloadable, MutableSet<CacheWriter>> = WeakHashMap()
    /**
     * Uris listed here count as cached and are skipped by later preload calls; ad and non-ad uris
     * are tracked in separate lists.
     */
    val adCached = CopyOnWriteArrayList<Uri>()
    private val cached = CopyOnWriteArrayList<Uri>()

    internal val events = MutableSharedFlow<PreloadState>()
    override val publicEvents: SharedFlow<PreloadState> = events


    override fun cancelAll(preFetcher: Preloadable) {
        // remove returns null for an owner with no writers, so the call then does nothing.
        writersByOwner.remove(preFetcher)?.forEach {
            it.cancel()
        }
    }

    override fun preload(videoUri: String, preFetcher: Preloadable, isAd: Boolean) {
        val uri = videoUri.toUri()!!
        val spec = DataSpec.Builder().apply {
            setUri(uri)
            setPosition(0)
            // 1024 × 1024 = 1,048,576 bytes, so only the start of each video is fetched.
            setLength(1024L * 1024L)
        }.build()
        val cachedList = if (isAd) adCached else cached
        val adStr = if (isAd) " ad" else ""
        // A listed uri skips caching but still emits a LoadingMoreState for the uri, as a finished preload
        // would.
        if (cachedList.contains(uri)) {
            logger.info("cached$adStr $videoUri, do nothing", "VideoPreloadService")
            scope.launch { events.emit(LoadingMoreState(uri)) }
            return
        }
        if (cachedList.any()) {
            if (cachedList.size > 99) {
                logger.info(
                    "cache limit reached! removing oldest entry ${cachedList.first()}",
                    "VideoPreloadService"
                )

            }
        }

        logger.info("caching$adStr video ${spec.uri}", "VideoPreloadService")
        // Listed before the write starts; removed again if this write later
        // fails or is cancelled.
        cachedList.add(spec.uri)

        val dataSource = playbackMediaSource.createDataSource()
        val reporter = ProgressReporter(this, spec.uri, isAd)
        @Suppress("DEPRECATION") val writer = CacheWriter(
            dataSource,
            spec,
            null,  // temporaryBuffer
            reporter
        )
        writersByOwner.getOrPut(preFetcher) { Collections.newSetFromMap(WeakHashMap()) }.add(
            writer
        )
        scope.launch {
            try {
                writer.cache()
            } catch (e: InterruptedIOException) {
                logger.info("canceled caching $adStr video ${spec.uri}", "VideoPreloadService")
                cachedList.remove(spec.uri)

            } catch (e: Exception) {
                // Removing the uri lets a later preload call try it again.
                cachedList.remove(spec.uri)
                if (e is HttpDataSource.InvalidResponseCodeException) {
                    // invalid response codes are not logged
                } else {
                    logger.error("cache job error false $e", "VideoPreloadService", e)
                }
                scope.launch { events.emit(ErrorState(e)) }
            }
        }
    }

}
