/*
 * Unpacks a page and its AdResult, then, on the owner's dispatcher, hands RunAdRequest a
 * LoadPageAd step for them.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.withContext

internal fun PageAdPair(owner: StorytellerStore): suspend (Pair<Page, AdResult>) -> Unit = { pair ->
    val page = pair.first
    val adResult = pair.second
    withContext(owner.dispatcher, RunAdRequest(owner, LoadPageAd(owner, adResult, page)))
}
