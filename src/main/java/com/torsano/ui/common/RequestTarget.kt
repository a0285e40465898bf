package com.torsano.ui.common

import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Listens to one image request and, when it ends (loaded or failed), hands the request's
 * [disposable] to [action], so its owner can forget it. The disposable is set by the owner once
 * the request is enqueued.
 */
internal class RequestTarget(private val action: (Disposable) -> Unit) : ImageRequestListenerBase() {
    var disposable: Disposable? = null

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        disposable?.let(action)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        disposable?.let(action)
    }
}
