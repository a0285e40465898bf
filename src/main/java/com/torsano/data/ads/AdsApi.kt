package com.torsano.data.ads

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.ClipsAdRequestInfo
import com.torsano.remote.dtos.StorytellerAdDto

/**
 * The Storyteller ads endpoint for clips.
 */
interface AdsApi {
    /** The ad for the request, or null when the server has none. */
    suspend fun fetchAd(requestInfo: ClipsAdRequestInfo): StorytellerAdDto?
}
