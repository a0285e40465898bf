/*
 * Queues one cached image request per URL on the given loader, so the images are fetched before
 * they are needed.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.content.Context
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest

internal suspend fun preloadImages(
    urls: List<String>,
    context: Context,
    imageLoader: ImageLoader,
) {
    urls.forEach { url ->
        val request =
            ImageRequest.Builder(context)
                .data(url)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .listener(PreloadImageListener(url, url, url))
                .build()

        // Enqueue starts the load without waiting for it, so this function returns before any
        // image has arrived.
        imageLoader.enqueue(request)
    }
}
