package com.torsano.cliprefactoring.domain.providers

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.ads.StorytellerAdsRepository
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo

internal class ClipsAdRequestFactory(
    internal val repository: StorytellerAdsRepository,
) {
    companion object {
        /**
         * With no next clip, the request carries an empty category list, never null. The clip's
         * pending count (the ad's 1-based position, 0 when unset) is the ad index.
         */
        fun buildClipsAdRequestInfo(
            clip: ClipModel,
            placement: String,
            nextClipModel: ClipModel?,
        ): StorytellerAdRequestInfo.ClipsAdRequestInfo {
            return StorytellerAdRequestInfo.ClipsAdRequestInfo(
                collection = placement,
                nextClipCategories = nextClipModel?.categories ?: listOf(),
                itemInfo = StorytellerAdRequestInfo.ItemInfo(
                    categories = clip.categories,
                    contentId = clip.id,
                ),
                adIndex = clip.pendingCount ?: 0,
            )
        }
    }
}
