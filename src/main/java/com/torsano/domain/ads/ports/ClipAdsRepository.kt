package com.torsano.domain.ads.ports

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.ClipsAdRequestInfo

/**
 * Fetches the ad to place among clips.
 */
interface ClipAdsRepository {
    /** The ad for the request, or null when there is none. */
    suspend fun fetchAds(requestInfo: ClipsAdRequestInfo): AdResult?
}
