/*
 * Preload state for a video uri whose caching is done; the zero byte counts appear when the uri
 * was already listed as cached.
 */
package com.torsano.data.preloading

import android.net.Uri

internal data class LoadingMoreState(
    private val uri: Uri? = null,
    private val requestLength: Long = 0,
    private val bytesCached: Long = 0,
) : PreloadState() {
    override fun toString(): String =
        "LoadingMore(uri=$uri, requestLength=$requestLength, bytesCached=$bytesCached)"
}
