/*
 * Bridges the callback-based getAd of Storyteller's delegate to a suspended caller: the response
 * callback resumes the continuation with a mapped AdResult and the error callback resumes it with
 * null.
 */
package com.torsano.data

import com.torsano.Storyteller
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.Continuation

private class FetchPageAdsSuspend(
    private val repository: StoryAdsRepositoryImpl,
    private val request: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val page: Page,
    private val continuation: Continuation<AdResult?>,
) {
    fun run() {
        // With no delegate set, getAd is skipped and neither callback is handed out.
        Storyteller.storytellerDelegate
            ?.getAd(
                request,
                PageAdResponseCallback(repository, page, request, continuation),
                PageAdErrorCallback(repository, continuation),
            )
    }
}
