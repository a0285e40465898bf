/*
 * On the owner's dispatcher, hands RunAdRequest a LoadStoryAd step for the received AdResult.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import kotlinx.coroutines.withContext

internal fun AdRequest(owner: StorytellerStore): suspend (AdResult) -> Unit = { adResult ->
    withContext(owner.dispatcher, RunAdRequest(owner, LoadStoryAd(owner, adResult)))
}
