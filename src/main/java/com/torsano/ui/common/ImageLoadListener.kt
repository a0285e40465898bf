package com.torsano.ui.common

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * An image request listener that hands a load's success or failure to the page that asked for it
 * (the story pages' background and playcard images).
 */
class ImageLoadListener(
    private val onSuccess: (SuccessResult) -> Unit,
    private val onError: (ErrorResult) -> Unit,
) : ImageRequestListenerBase() {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        this.onSuccess.invoke(result)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        this.onError.invoke(result)
    }
}
