package com.torsano.cliprefactoring.domain.providers

import kotlin.coroutines.resume

/**
 * Error callback that logs the error and resumes the CancellableContinuation with null.
 */
class BottomBannerErrorCallback(
    private val adService: ClipBottomBannerAdService,
    private val clipId: String,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Any?>,
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        adService.loggingService.error("Bottom banner error for clip $clipId: $error", module = "ClipBottomBannerAdService")
        // Resuming with null lets the waiting caller handle an error the same as having no ad.
        continuation.resume(null)
    }
}
