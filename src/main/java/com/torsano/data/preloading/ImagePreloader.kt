/*
 * Starts Coil image fetches with disk caching enabled and files each request's Disposable under
 * its Preloadable owner in coilRequestWatcher. The listener is a RequestTarget built around a
 * RemoveDisposableAction for the same owner, which takes the Disposable out of the store again
 * when invoked.
 */
package com.torsano.data.preloading

import android.content.Context
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import com.torsano.data.stories.StatusRepository
import com.torsano.ui.common.EntryStore
import com.torsano.ui.common.RequestTarget

internal class ImagePreloader(
    private val context: Context,
    private val statusRepo: StatusRepository,
    internal val coilRequestWatcher: EntryStore<Preloadable, Disposable>,
    private val imageLoader: ImageLoader,
) : ImagePreloaderApi {


    override fun preload(url: String, tag: Preloadable) {


        val target =
            RequestTarget(RemoveDisposableAction(this, tag))

        val cachedImage: Disposable = imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .diskCachePolicy(CachePolicy.ENABLED)
                .listener(target)
                .build()
        )
        // The Disposable exists only once enqueue returns, so the target receives it afterwards
        // rather than at construction.
        target.disposable = cachedImage
        coilRequestWatcher.append(tag, cachedImage)


    }

}
