package com.torsano.data.preloading

import kotlinx.coroutines.flow.SharedFlow

/**
 * Caches the start of videos ahead of playing them (VideoPreloader).
 */
interface PreloadManager {
    /** Progress and errors of the running preloads. */
    val publicEvents: SharedFlow<PreloadState>

    /** Stops every preload that [preFetcher] started. */
    fun cancelAll(preFetcher: Preloadable)

    /** Starts caching the start of [videoUri] for [preFetcher]; ads are kept apart. */
    fun preload(videoUri: String, preFetcher: Preloadable, isAd: Boolean)
}
