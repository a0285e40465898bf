package com.torsano.data.preloading

/**
 * Fetches images into the image cache ahead of showing them (ImagePreloader).
 */
interface ImagePreloaderApi {
    /** Starts loading [url] into the cache; the request is kept under [tag] until it ends. */
    fun preload(url: String, tag: Preloadable)
}
