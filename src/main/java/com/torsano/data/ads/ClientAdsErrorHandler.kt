package com.torsano.data.ads

import com.torsano.data.ClientAdsFetchException
import com.torsano.domain.ads.entities.AdResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * An error handler for client ad fetches.
 *
 * @param continuation The continuation to resume with the result of the ad fetch.
 */
internal class ClientAdsErrorHandler(
    private val repository: StorytellerAdsRepository,
    private val continuation: CancellableContinuation<AdResult?>,
) : () -> Unit {
    /**
     * Handles the error from a client ad fetch.
     *
     * This resumes the continuation with `null`.
     */
    override fun invoke() {
        repository.loggingService.error("Error fetching client ads", "Storyteller", ClientAdsFetchException.INSTANCE)
        // Resuming with null turns a client fetch failure into "no ad" instead of an exception for
        // the caller, and like any resume it must happen only once.
        continuation.resume(null)
    }
}
