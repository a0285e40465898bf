package com.torsano.data.ads

import com.torsano.data.ads.StorytellerAdsRepository.Companion.toAdEntity
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Handles the response of a storyteller ad request and resumes the given coroutine with the ad result.
 *
 * @param continuation The coroutine to resume.
 * @param requestInfo The ad request information.
 */
internal class AdResponseResumer(
    private val continuation: CancellableContinuation<AdResult?>,
    private val requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
) : (StorytellerAd) -> Unit {
    /**
     * Invoked when a storyteller ad is received. Resumes the coroutine with the ad result.
     */
    override fun invoke(adResponse: StorytellerAd) {
        // Each call builds a new AdResult with a fresh random id, even when the same ad arrives
        // twice.
        val adResult = adResponse.toAdEntity(requestInfo)
        // This callback must fire at most once, because a second resume of a
        // CancellableContinuation throws, and a resume after cancellation is dropped.
        continuation.resume(adResult)
    }
}
