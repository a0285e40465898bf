/*
 * Success path for a page ad request: records the page id in requestedPageIds, maps the delivered
 * ad to an AdResult for that page with no categories, and resumes the waiting coroutine with it.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PageAdResponseCallback(
    private val repository: StoryAdsRepositoryImpl,
    private val page: Page,
    private val request: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val continuation: Continuation<AdResult?>,
) : (StorytellerAd) -> Unit {
    override fun invoke(ad: StorytellerAd) {
        repository.requestedPageIds.add(page.id)
        val result = repository.mapToAdResult(ad, request, page, emptyList())
        // A continuation may be resumed only once, so this callback and the error callback must
        // not both run for one request.
        continuation.resume(result)
    }
}
