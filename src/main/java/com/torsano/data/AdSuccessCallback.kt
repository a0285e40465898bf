/*
 * Builds the success callback for an ad request. buildAdResult turns the received StorytellerAd
 * into an AdResult, which then resumes the waiting coroutine. isGamAd is true exactly when a page
 * is given, as FetchGamAds always does. The action type falls back to WEB when the ad has no
 * action.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun AdSuccessCallback(
    dataSource: StoryAdsRepositoryImpl,
    story: Story,
    page: Page?,
    adRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    continuation: Continuation<AdResult?>,
): (StorytellerAd) -> Unit = { storytellerAd ->
    continuation.resume(
        dataSource.buildAdResult(
            storytellerAd,
            isGamAd = page != null,
            story.id,
            page?.id,
            storytellerAd.storytellerAdAction?.type ?: ActionType.WEB,
            story.categories,
            adRequestInfo.adIndex
        )
    )
}
