/*
 * Counts one more pending ad request on the owner, then runs InsertStoryAdsLambda with the
 * AdResult and storyDataMergeUseCase, waiting in coroutineScope for its children.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.usecases.data.InsertStoryAdsLambda
import kotlinx.coroutines.coroutineScope

internal fun LoadStoryAd(
    owner: StorytellerStore,
    adInfo: AdResult
): suspend () -> Unit = {
    owner.pendingAdRequests++
    coroutineScope(
        InsertStoryAdsLambda(
            adInfo,
            owner.storyDataMergeUseCase,
            null,
            false
        )
    )
}
