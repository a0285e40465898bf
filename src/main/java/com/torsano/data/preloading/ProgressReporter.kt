/*
 * Listens to a CacheWriter's progress for one uri. Once the cached byte count reaches the
 * requested length, it emits a LoadingMoreState on the preloader's event flow and logs completion.
 */
package com.torsano.data.preloading

import android.net.Uri
import com.getstoryteller.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.launch

internal class ProgressReporter(
    private val preloader: VideoPreloader,
    private val uri: Uri,
    private val isAd: Boolean,
) : CacheWriter.ProgressListener {


    @Suppress("OVERRIDE_DEPRECATION")
    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long,
    ) {
        // Every call where bytesCached reaches requestLength emits a LoadingMoreState with the uri and logs
        // again.
        if (requestLength <= bytesCached) {
            val adStr = if (isAd) " ad" else ""
            with(preloader) {
                // The emit is launched in the preloader's scope because emit suspends and
                // onProgress is a plain callback.
                scope.launch {
                    events.emit(LoadingMoreState(uri, requestLength, bytesCached))
                }
                logger.info("caching$adStr video Done $uri ", "VideoPreloadService")
            }
        }
    }
}
