/*
 * Handles the end of a clip's playback by resetting the view model's per-play flags and then
 * reporting completion analytics. Live clips report nothing. Ad clips go to the ad analytics
 * manager with their ad metadata. Every other clip is reported as a completed-loop user activity
 * with the loop opened reason. All data is read from the view model when the handler runs, so the
 * report describes whichever clip the view model holds at that moment.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.common.CommonPatterns
import com.torsano.ui.search.buildFilterQuery

class ClipEndedHandler(
    private val viewModel: ClipPlayerViewModel
) : () -> Unit {
    override fun invoke() {
        // These flags are cleared before the live check, so even a live clip leaves this call with
        // first-play, seeking, ad-tracking and fullscreen all false.
        viewModel.isFirstPlay = false
        val key = viewModel.clipKey
        viewModel.isSeeking = false
        viewModel.isAdTrackingSent = false
        viewModel.isFullscreen = false
        val clip = viewModel.clip
        if (clip.isLive.not()) {
            if (clip.isAd) {
                // The native ad view is preferred, with the banner ad view as the fallback. The
                // duration is converted to milliseconds. A missing primary action is reported as
                // false, with null type, title and url.
                viewModel.clipAdsAnalyticsManager.trackAdClipFinished(
                    clip.pendingLabel,
                    clip.title,
                    clip.adId,
                    clip.standardAdMetaData?.nativeAd?.nativeAdView
                        ?: clip.standardAdMetaData?.bannerAd?.bannerAdView,
                    CommonPatterns.toMilliSeconds(clip.duration),
                    clip.primaryAction != null,
                    clip.primaryAction?.type?.name,
                    clip.primaryAction?.title,
                    clip.primaryAction?.url,
                    key.collection,
                    clip.trackingPixels,
                    viewModel.search,
                    clip.standardAdMetaData?.details,
                    clip.standardAdMetaData?.label,
                    clip.pageType,
                    key.type,
                    clip.initState,
                    clip.categories,
                    viewModel.clipPosition,
                    viewModel.isAudioAllowed(),
                    clip.pendingCount,
                    viewModel.positionsByClipId
                )
            } else {
                // A completion right after a seek near the end counts as scrubbed
                val completionType =
                    if (System.currentTimeMillis() - viewModel.clipCompletionTracker.lastSeekTime <= 2000 && viewModel.clipCompletionTracker.duration > 0 && viewModel.clipCompletionTracker.position >= viewModel.clipCompletionTracker.duration * 0.95f)
                        "scrubbed"
                    else "natural"
                // With the last seek 1,500 ms ago, a tracker duration of 10,000 and a position of
                // 9,600, the position is at least 9,500 (95 percent), so completionType is
                // "scrubbed". A seek 2,500 ms ago, a zero duration or a position of 9,400 each
                // give "natural". The secondary action lists are index-aligned, with missing
                // titles and urls sent as empty strings. The primary action url passes through the
                // share-text filter before it is logged.
                viewModel.clipAnalyticsManager.trackUserActivity(
                    StorytellerUserActivity(
                        eventType = StorytellerUserActivity.EventType.COMPLETED_LOOP,
                        isAudioAllowed = viewModel.isAudioAllowed(),
                        clipId = clip.id,
                        clipTitle = clip.title,
                        index = viewModel.clipPosition,
                        clipState = clip.initState,
                        actionType = clip.primaryAction?.type?.value,
                        hasClipAction = clip.primaryAction != null,
                        actionUrl = clip.primaryAction?.url?.let { ClipAnalyticsUseCase.filterNonShareText(it, clip) },
                        actionName = clip.primaryAction?.title,
                        hasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                        secondaryActionTexts = clip.secondaryActions.map { it.title ?: "" },
                        secondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                        secondaryActionTypes = clip.secondaryActions.map { it.type.value },
                        view = key.type.value,
                        eyebrow = clip.eyebrow,
                        metadata = clip.metadata,
                        isSelected = clip.isSelected,
                        completionType = completionType,
                        clipDuration = clip.duration?.toLong(),
                        actionClipId = clip.primaryAction?.clipId,
                        searchQuery = viewModel.search?.searchQuery,
                        sortOrder = viewModel.search?.filterSettings?.sortOrder?.serializedValue,
                        filter = viewModel.search?.filterSettings?.buildFilterQuery(),
                        openedReason = OpenedReason.LOOP.serializedValue,
                        isLive = clip.isLive,
                        navigableEntityTypes = clip.navigableCategories,
                        swipeCollection = key.collection,
                        categories = clip.categories,
                        positionsByClipId = viewModel.positionsByClipId
                    )
                )
            }
        }
    }
}
