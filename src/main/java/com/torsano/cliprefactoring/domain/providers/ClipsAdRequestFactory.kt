package com.torsano.cliprefactoring.domain.providers

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.ads.StorytellerAdsRepository
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.ui.common.CommonPatterns

internal class ClipsAdRequestFactory(
    private val repository: StorytellerAdsRepository,
) {
    companion object {
        /**
         * With no next clip, the request carries an empty category list, never null. The raw clip
         * pending count goes through CommonPatterns.toPendingCount first.
         */
        fun buildClipsAdRequestInfo(
            clip: ClipModel,
            placement: String,
            nextClipModel: ClipModel?,
        ): StorytellerAdRequestInfo.ClipsAdRequestInfo {
            return StorytellerAdRequestInfo.ClipsAdRequestInfo(
                placement = placement,
                nextClipCategories = nextClipModel?.categories ?: listOf(),
                currentItemInfo = StorytellerAdRequestInfo.ItemInfo(
                    categories = clip.categories,
                    itemId = clip.id,
                ),
                pendingCount = CommonPatterns.toPendingCount(clip.pendingCount),
            )
        }
    }
}
