package com.torsano.domain.ads.ports

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd

/**
 * An ad module (such as the GAM module) that makes ads for the SDK. Each request ends in exactly
 * one of its two callbacks: the ad, or an error text.
 */
interface StorytellerModule {
    fun getAd(
        adContext: AdContext,
        adRequestInfo: StorytellerAdRequestInfo,
        onComplete: (StorytellerAd) -> Unit,
        onError: (String) -> Unit,
    )

    fun getBottomBannerAd(
        adContext: AdContext,
        adRequestInfo: StorytellerAdRequestInfo,
        onComplete: (StorytellerAd) -> Unit,
        onError: (String) -> Unit,
    )
}
