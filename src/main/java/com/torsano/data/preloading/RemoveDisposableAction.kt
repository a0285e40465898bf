/*
 * Function object that removes one request's Disposable from the image preloader's store, under
 * the owner tag it was filed by.
 */
package com.torsano.data.preloading

import coil.request.Disposable

internal class RemoveDisposableAction(
    private val preloader: ImagePreloader,
    private val tag: Preloadable
) : (Disposable) -> Unit {
    override fun invoke(request: Disposable) {
        with(preloader) {
            coilRequestWatcher.remove(tag, request)
        }
    }
}
