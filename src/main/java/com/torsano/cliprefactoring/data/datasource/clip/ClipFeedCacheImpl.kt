package com.torsano.cliprefactoring.data.datasource.clip

import com.torsano.cliprefactoring.data.cache.ClipCache
import com.torsano.cliprefactoring.data.cache.ClipCache2
import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Local Clip Feed Cache
 */
internal class ClipFeedCacheImpl(
    private val cacheMemoryStorage: ClipCache
) : ClipDataSource {

    /** The storage must be a ClipCache2; any other ClipCache throws ClassCastException. */
    override val cacheStorage: ClipCache2
        get() = cacheMemoryStorage as ClipCache2

    /**
     * Save Clip Feed
     * Stores the feed for [key] and publishes it to the key's state flow,
     * creating the flow on first use.
     */
    override fun saveClipFeed(
        key: ClipKey,
        clipFeed: CachedClipFeed
    ) {
        cacheStorage.apply {
            feeds[key] = clipFeed
            // The flow starts at null only on first save; later saves reuse it, so existing
            // collectors get the new feed.
            flows.getOrPut(key) { MutableStateFlow(null) }.value = clipFeed
        }
    }
}
