package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.util.Log
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Listener for image preloading requests.
 *
 * @property url URL of the image being preloaded
 * @property imageUrl URL of the image being preloaded, used in the error log
 * @property cacheKey URL of the image being preloaded
 */
internal class PreloadImageListener(
    private val url: String,
    private val imageUrl: String,
    private val cacheKey: String,
) : ImageRequest.Listener {
    /**
     * Called when the image request starts.
     *
     * @param request Image request being processed
     */
    override fun onStart(request: ImageRequest) {
    }

    /**
     * Called when the image request is cancelled.
     *
     * @param request Image request being processed
     */
    override fun onCancel(request: ImageRequest) {
    }

    /**
     * Called when an error occurs during image loading.
     *
     * @param request Image request being processed
     * @param result Error result containing failure details
     */
    override fun onError(
        request: ImageRequest,
        result: ErrorResult,
    ) {
        // A failure is only logged and is never retried or rethrown, so the quiz goes on without
        // that image in the cache.
        Log.e("PreloadImages", "Failed to preload image: $imageUrl")
    }

    /**
     * Called when image loading completes successfully.
     *
     * @param request Image request being processed
     * @param result Success result containing the loaded image
     */
    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult,
    ) {
        val bitmap = result.drawable
        val cacheValue = bitmap.toString()
    }
}
