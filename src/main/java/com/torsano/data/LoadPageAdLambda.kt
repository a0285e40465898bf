/*
 * Counts one more pending ad request on the owner, then runs AdFetchAction for this page and
 * AdResult in coroutineScope, returning only when its child coroutines finish.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.usecases.data.AdFetchAction
import kotlinx.coroutines.coroutineScope

internal fun LoadPageAd(
    owner: StorytellerStore,
    adInfo: AdResult,
    page: Page
): suspend () -> Unit = {
    owner.pendingAdRequests++
    coroutineScope(
        AdFetchAction(
            adInfo,
            page,
            owner.adUseCase,
            false,
            null
        )
    )
}
