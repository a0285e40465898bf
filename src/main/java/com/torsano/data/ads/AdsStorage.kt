package com.torsano.data.ads

import com.torsano.data.storage.UserService
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.ClipsAdRequestInfo
import com.torsano.remote.api.StorytellerApiService
import com.torsano.remote.common.getOrDefault
import com.torsano.remote.dtos.StorytellerAdDto

/**
 * Asks the API for the ad of a clip collection, for the categories of the clip that comes next
 * and for the current user. A failed call throws as getOrDefault throws.
 */
internal class AdsStorage(
    private val api: StorytellerApiService,
    private val userService: UserService,
) : AdsApi {
    override suspend fun fetchAd(requestInfo: ClipsAdRequestInfo): StorytellerAdDto? =
        api.getAdClips(
            collection = requestInfo.collection,
            clipCategories = requestInfo.nextClipCategories.map { it.externalId },
            userId = userService.userId(),
        ).getOrDefault(null)
}
