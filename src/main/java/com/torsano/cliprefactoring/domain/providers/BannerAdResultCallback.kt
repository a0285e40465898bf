package com.torsano.cliprefactoring.domain.providers

import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import kotlin.coroutines.resume

/**
 * Callback that forwards the loaded ad to a CancellableContinuation, as a banner ad or null.
 */
class BannerAdResultCallback(
    private val continuation: kotlinx.coroutines.CancellableContinuation<StorytellerStandardAd.BannerStandardAd?>,
) : Function1<StorytellerAd, Unit> {
    override fun invoke(storytellerAd: StorytellerAd) {
        val standardAd = storytellerAd.standardAd
        // Any ad that is not a banner resumes the caller with null instead of failing.
        val bannerAd = (standardAd as? StorytellerStandardAd.BannerStandardAd)
        // A continuation may be resumed only once, so a second invocation throws
        // IllegalStateException.
        continuation.resume(bannerAd)
    }
}
