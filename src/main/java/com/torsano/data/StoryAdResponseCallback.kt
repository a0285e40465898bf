/*
 * Success path for a story ad request: records the story id in requestedStoryIds, then maps the ad
 * with no page and the story's categories, where the page path passes a page and an empty list,
 * and resumes the waiting coroutine with the result.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StoryAdResponseCallback(
    private val repository: StoryAdsRepositoryImpl,
    private val story: Story,
    private val request: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val continuation: Continuation<AdResult?>,
) : (StorytellerAd) -> Unit {
    override fun invoke(ad: StorytellerAd) {
        repository.requestedStoryIds.add(story.id)
        val result = repository.mapToAdResult(ad, request, null, story.categories)
        continuation.resume(result)
    }
}
