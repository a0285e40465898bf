/*
 * Sends analytics for the clip the user has just left, found by id in the feed of the current list
 * state. An ad clip produces an opened event followed by a closed event built from identical
 * arguments. An ordinary clip first marks the clips as refreshed and then sends a previous-clip
 * event. A null feed, or an id with no matching clip, sends nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.common.toSeconds

class ClipViewAnalyticsLambda(private val viewModel: ClipListViewModel) : (String) -> Unit {
    /**
     * previousClipId is matched with firstOrNull, so if ids are duplicated only the first matching
     * clip in feed order is tracked.
     */
    override fun invoke(previousClipId: String) {
        val adsTracker = viewModel.adsAnalyticsTracker
        val screenState = viewModel.screenState
        val clipKey = viewModel.clipKey
        // The state value is read once, so both branches use the same feed and total even if the
        // state changes while tracking runs.
        viewModel.clipListState.value.clipFeed?.let { clipFeed ->
            clipFeed.clips.firstOrNull { it.id == previousClipId }?.let { clip: ClipModel ->
                val watchedDuration = clip.duration
                // primaryAction may be null. In that case the has-action flag is false and the
                // type name, label and url are all null.
                val primaryAction = clip.primaryAction
                // The ad view argument prefers the native ad view and falls back to the banner
                // view. It is null when standardAdMetaData or both views are missing.
                val standardAdMetaData = clip.standardAdMetaData
                if (clip.isAd) {
                    adsTracker.trackAdClipOpened(
                        clip.pendingLabel,
                        clip.title,
                        clip.adId,
                        standardAdMetaData?.nativeAd?.nativeAdView ?: standardAdMetaData?.bannerAd?.bannerAdView,
                        watchedDuration.toSeconds().toLong(),
                        primaryAction != null,
                        primaryAction?.actionType?.name,
                        primaryAction?.label,
                        primaryAction?.url,
                        clipKey.collection,
                        viewModel.searchInput,
                        standardAdMetaData?.adMetaData,
                        standardAdMetaData?.adSlotId,
                        clip.pageType,
                        clipKey.type,
                        clip.initState,
                        clip.categories,
                        clipFeed.total,
                        viewModel.isAutoPlayEnabled(),
                        clip.pendingCount,
                        screenState.extras,
                    )
                    // This call repeats the opened call argument for argument, so a change to one
                    // argument list should be mirrored in the other.
                    adsTracker.trackAdClipClosed(
                        clip.pendingLabel,
                        clip.title,
                        clip.adId,
                        standardAdMetaData?.nativeAd?.nativeAdView ?: standardAdMetaData?.bannerAd?.bannerAdView,
                        watchedDuration.toSeconds().toLong(),
                        primaryAction != null,
                        primaryAction?.actionType?.name,
                        primaryAction?.label,
                        primaryAction?.url,
                        clipKey.collection,
                        viewModel.searchInput,
                        standardAdMetaData?.adMetaData,
                        standardAdMetaData?.adSlotId,
                        clip.pageType,
                        clipKey.type,
                        clip.initState,
                        clip.categories,
                        clipFeed.total,
                        viewModel.isAutoPlayEnabled(),
                        clip.pendingCount,
                        screenState.extras,
                    )
                } else {
                    // Refresh marking runs only for non-ad clips, and always before the
                    // previous-clip event.
                    viewModel.markClipsRefreshed()
                    viewModel.analyticsManager.trackPreviousClip(
                        clip,
                        clip.initState,
                        clipKey.collection,
                        viewModel.searchInput,
                        clipKey.type,
                        clipFeed.total,
                        clip.isSelected,
                        viewModel.isAutoPlayEnabled(),
                        screenState.extras,
                    )
                }
            }
        }
    }
}
