/*
 * Error path for a page ad request: logs a ClientAdsFetchException and resumes the waiting
 * coroutine with null, so the caller sees no ad instead of an exception.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PageAdErrorCallback(
    private val repository: StoryAdsRepositoryImpl,
    private val continuation: Continuation<AdResult?>,
) : () -> Unit {
    override fun invoke() {
        repository.logger.error("Error fetching page client ads", "Storyteller", ClientAdsFetchException.INSTANCE)
        continuation.resume(null)
    }
}
