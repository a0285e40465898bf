/*
 * Coil listener that passes each successful result to the given handler and leaves other events to
 * ImageRequestListenerBase.
 */
package com.torsano.ui.common

import coil.request.ImageRequest
import coil.request.SuccessResult
import com.torsano.ui.pager.pages.ImageLoadSuccessHandler

internal class ImageSuccessCallback(
    private val onSuccessCallback: ImageLoadSuccessHandler
) : ImageRequestListenerBase() {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        onSuccessCallback(result)
    }
}
