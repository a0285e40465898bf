package com.torsano.cliprefactoring.data.datasource.clip

import com.torsano.cliprefactoring.data.cache.ClipCache2
import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.cliprefactoring.domain.model.clip.ClipKey

/**
 * The clip feeds kept on the device: ClipRepositoryImpl saves each loaded feed here and reads the
 * cache's viewed ids and followed categories.
 */
internal interface ClipDataSource {
    val cacheStorage: ClipCache2

    fun saveClipFeed(key: ClipKey, clipFeed: CachedClipFeed)
}
