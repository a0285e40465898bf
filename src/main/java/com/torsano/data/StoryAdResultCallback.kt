/*
 * Builds the callback that receives a story ad, notes stories whose ad is not native, and resumes
 * the waiting request with an AdResult marked non-GAM and carrying no page id.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The story id is added even when standardAd is null, since null is not a NativeStandardAd; the
 * action type falls back to WEB when the ad has no action.
 */
internal fun StoryAdResultCallback(
    dataSource: StoryAdsRepositoryImpl,
    story: Story,
    adRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    continuation: Continuation<AdResult?>
): (StorytellerAd) -> Unit = { storytellerAd ->
    if (storytellerAd.standardAd !is StorytellerStandardAd.NativeStandardAd) {
        // Track that this story has fetched an ad that is not a native ad.
        dataSource.storyIdsWithoutNativeAd.add(story.id)
    }
    continuation.resume(
        dataSource.buildAdResult(
            storytellerAd,
            isGamAd = false,
            story.id,
            null,
            storytellerAd.storytellerAdAction?.type ?: ActionType.WEB,
            story.categories,
            adRequestInfo.adIndex
        )
    )
}
