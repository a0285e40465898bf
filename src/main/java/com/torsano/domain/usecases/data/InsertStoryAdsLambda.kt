/*
 * Adds a story ad to the pager stories flow unless the ad is absent or already present. It merges
 * the ad with the current stories, places it after its related story, can put a marked copy in
 * front of that story, drops duplicate ids and records the new ad stories.
 */
package com.torsano.domain.usecases.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.toStory
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.update
import java.util.UUID

class InsertStoryAdsLambda(
    val ad: AdResult?,
    val storiesUseCase: StoryDataMergeUseCase,
    val adBeforeStory: AdResult?,
    val showBeforeAd: Boolean

) {
    suspend operator fun invoke() {
        val adResult = ad ?: return


        val currentStories = storiesUseCase.storiesDataModel
        val storyId = adResult.storyAdRelatedId
        var ads = currentStories.pagerStoriesFlow.value

        val story: Story = adResult.toStory()
        var before: Story? = null
        var newAd: AdResult? = null

        // The copy gets a random adId and "_BEFORE" appended to its name and related id, so both
        // differ from the main ad; the copy is dropped when showBeforeAd is false.
        adBeforeStory?.let {
            val beforeAdId = UUID.randomUUID().toString()
            val beforeAd = it.adName
            val beforeAdStoryId = "${it.storyAdRelatedId}_BEFORE"

            newAd = it.copy(
                adId = beforeAdId,
                adName = "${beforeAd}_BEFORE",
                storyAdRelatedId = beforeAdStoryId
            )
            if (!showBeforeAd) newAd = null
        }

        // The ad for this story is already in the pager
        if (ads.any { it.storyAdRelatedId == storyId }) return

        var ads_merge = storiesUseCase.mergeStoriesWithAdsUseCase(
            stories = ads,
            ads = adResult
        )

        // Place the ad right after its related story and the "before" ad in front of it
        val index = ads_merge.indexOfFirst { it.id == storyId }
        // Example: a related story at index 2 puts the ad at 3, then the copy goes in at 2 and
        // shifts both right; at index 0 no copy is added.
        if (index != -1) {
            ads_merge.add(index +1, adResult.toStory())
            newAd?.let {
                if (showBeforeAd && index != 0) ads_merge.add(index, it.toStory())
            }

        }
        ads = ads_merge.distinctBy { it.id }

        currentStories.pagerStoriesFlow.update { ads_merge.distinctBy { it.id } }

        currentStories.addStoriesData(listOfNotNull(story, newAd?.toStory() ?: before))

    }
}
