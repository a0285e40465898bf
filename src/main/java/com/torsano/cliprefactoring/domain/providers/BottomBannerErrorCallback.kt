/*
 * Handles a failed bottom banner load for one clip: logs a warning naming the clip and error, then
 * resumes the waiting coroutine with null.
 */
package com.torsano.cliprefactoring.domain.providers

import com.torsano.domain.entities.ads.StorytellerStandardAd
import kotlin.coroutines.resume

/**
 * Error callback that logs the error and resumes the CancellableContinuation with null.
 */
internal class BottomBannerErrorCallback(
    private val adService: ClipBottomBannerAdService,
    private val clipId: String,
    private val continuation: kotlinx.coroutines.CancellableContinuation<StorytellerStandardAd.BannerStandardAd?>,
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        adService.loggingService.warn("Bottom banner error for clip $clipId: $error", "ClipBottomBannerAdService", null)
        // A second resume of the same continuation throws IllegalStateException.
        continuation.resume(null)
    }
}
