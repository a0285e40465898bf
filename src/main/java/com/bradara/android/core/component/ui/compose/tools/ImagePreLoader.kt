/*
 * Preloads a list of image URLs one after another through the loader returned by AvatarImageLoader
 * and reports whether they all produced a drawable. Each request uses the URL as its memory cache
 * key, so a later request with the same key can be served from memory. The listener class nested
 * here is not referenced by preload.
 */
package com.bradara.android.core.component.ui.compose.tools

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult

import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder

object ImagePreLoader {
    /**
     * Loads the urls one at a time, in order. Returns false when a load fails, and true for an
     * empty list.
     */
    suspend fun preload(context: Context, urls: ArrayList<String>): Boolean {
        // Collects every executed result in order, so the final check can inspect all of them
        // after the loop.
        val requests = ArrayList<ImageResult>()
        try {
            urls.forEach { url ->
                val imageLoader = AvatarImageLoader.getImageLoader(context)
                val imageRequest =
                    context.newImageRequestBuilder().data(url).memoryCacheKey(url).build()
                // execute suspends until this URL finishes, so the loads never overlap and the
                // results keep the order of urls.
                requests.add(imageLoader.execute(imageRequest))
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets the calling coroutine stop normally instead of having
            // cancellation reported as a false result.
            if (e is CancellationException) throw e
            // A failed load stops preloading and reports false
            return false
        }
        // The check looks only at drawable, not at whether the result is a SuccessResult or an
        // ErrorResult. For urls [a, b] where b yields a null drawable, the result is false. An
        // empty list also gives true, and all() would return true here as well.
        return if (requests.isNotEmpty()) {
            requests.all { it.drawable != null }
        } else {
            true
        }
    }

    class ImagePreloadListener : ImageRequest.Listener {
        override fun onCancel(request: ImageRequest) {
            throw NullPointerException()
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            throw java.lang.NullPointerException()
        }

        override fun onStart(request: ImageRequest) {
            throw java.lang.NullPointerException()
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            throw java.lang.NullPointerException()
        }
    }
}
