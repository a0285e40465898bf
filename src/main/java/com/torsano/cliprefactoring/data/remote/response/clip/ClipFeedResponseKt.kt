/*
 * Converts a decoded clip feed into its cached form, mapping each clip through toCachedClip with
 * the feed's shared navigation flag.
 */
package com.torsano.cliprefactoring.data.remote.response.clip

import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.orZero

/**
 * isViewed is passed to each clip's mapping and called with that clip's id; a null clip list gives
 * an empty list.
 */
internal fun ClipFeedResponse.toCachedClipFeed(
    isViewed: (String) -> Boolean
): CachedClipFeed {
    // realTimeUpdate is widened to Long before multiplying by 1000, so 30 becomes 30000L without
    // Int overflow, and null gives 0L.
    return CachedClipFeed(
        feedTitle = feedTitle.orEmpty(),
        feedTitleImageUrl = feedTitleImageUrl.orEmpty(),
        enableViewedOrdering = enableViewedOrdering.orFalse(),
        clips = clips?.map { clip ->
                clip.toCachedClip(supportsNavigation.orFalse(), isViewed)
        }.orEmpty(),
        enableFollowing = enableFollowing.orFalse(),
        theme = theme,
        realTimeUpdate = realTimeUpdate?.toLong()?.times(1000L) ?: 0L,
        total = total.orZero(),
        continuousPlayEnabled = continuousPlayEnabled.orFalse(),
        showBottomBannerAd = showBottomBannerAd.orFalse()
    )
}
