/*
 * Reacts to a clip being opened, looked up by id in the current feed; an unknown id or a missing
 * feed does nothing. A category-open event may be sent once per view model. Ad clips then move the
 * pager and report an ad button tap. Regular clips record themselves as the last opened clip,
 * stamp that id on all ad clips, and report a clip open. Both paths end by setting openedReason to
 * SWIPE.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.common.CommonPatterns
import kotlinx.coroutines.flow.update

internal class ClipOpenedHandler(
    private val viewModel: ClipListViewModel
) : (String) -> Unit {

    override fun invoke(clipId: String) {
        with(viewModel) {
            state.value.clipFeed?.let { feedModel ->
                feedModel.clips.find { it.id == clipId }?.let { clip ->
                    val duration = clip.duration
                    val adMetaData = clip.standardAdMetaData
                    val actions = clip.secondaryActions
                    val primaryAction = clip.primaryAction
                    val categoryId = clipKey.categoryId
                    // Needs a categoryId and sends only while isOpenTracked is false, which is set
                    // right after. Later opens skip it.
                    if (categoryId != null && !viewModel.isOpenTracked) {
                        analyticsManager.trackCategoryOpened(
                            clip = clip,
                            categoryId = categoryId,
                            feedIndex = clip.initState,
                            collection = clipKey.collection,
                            searchInput = filters,
                            isDeeplink = openedFrom.isDeeplink(),
                            clipFeedType = clipKey.type,
                            clipTotal = feedModel.total,
                            isMuted = clip.isSelected,
                            isTabSelected = viewModel.isTabSelected(),
                            extras = screenState.extras
                        )
                        viewModel.isOpenTracked = true
                    }
                    if (clip.isAd) {
                        // Select the page after the last non-ad clip that already has an ad loaded for it.
                        state.value.clipFeed?.let { fm ->
                            val clips = fm.clips.filter { !it.isAd }
                            val currentRealIndex = clips
                                .indexOfLast { adClipMap.containsKey(it.id) }
                            // The index counts non-ad clips only. Example: non-ad clips [a, b, c]
                            // with ads loaded for a and b gives indexOfLast 1, so page 2 is
                            // selected. With no ads loaded, page 0 is selected.
                            val targetPageIndex = if (currentRealIndex >= 0) {
                                currentRealIndex + 1
                            } else {
                                0
                            }
                            viewModel.selectPage(targetPageIndex)
                        }
                        // id is the pendingLabel, set on the ad clip from lastOpenedClipId or
                        // stamped when a regular clip opens. The ad view is the native view if
                        // present, else the banner view. adIndex reads the ad clip's pendingCount.
                        viewModel.clipAdsAnalyticsTracker.trackAdActionButtonTapped(
                            id = clip.pendingLabel,
                            title = clip.title,
                            adId = clip.adId,
                            clipAdView = adMetaData?.nativeAd?.nativeAdView
                                ?: adMetaData?.bannerAd?.bannerAdView,
                            duration = CommonPatterns.toMillis(duration),
                            hasPrimaryAction = primaryAction != null,
                            caption = primaryAction?.description,
                            url = primaryAction?.url,
                            collection = clipKey.collection,
                            pixels = clip.trackingPixels,
                            filters = viewModel.filters,
                            buttonType = primaryAction?.type?.name,
                            metaData = adMetaData?.metaData,
                            adTag = adMetaData?.adTag,
                            pageType = clip.pageType,
                            clipType = clipKey.type,
                            feedIndex = clip.initState,
                            categories = clip.categories,
                            clipTotal = feedModel.total,
                            isTabSelected = viewModel.isTabSelected(),
                            adIndex = clip.pendingCount,
                            extras = screenState.extras
                        )
                    } else {
                        // Only non-ad opens update lastOpenedClipId. ClipFeedUpdateLambda falls
                        // back to this id when the current clip is an ad.
                        viewModel.lastOpenedClipId = clipId
                        // Stamp all ad clips with the opened clip id.
                        feedModel.clips.filter { it.isAd }.forEach { it.pendingLabel = clipId }
                        viewModel.analyticsManager.trackClipOpened(
                            clip = clip,
                            feedIndex = clip.initState,
                            openedReason = state.value.openedReason,
                            collection = clipKey.collection,
                            searchInput = filters,
                            clipType = clipKey.type,
                            clipTotal = feedModel.total,
                            isMuted = clip.isSelected,
                            isTabSelected = viewModel.isTabSelected(),
                            extras = screenState.extras
                        )
                    }
                    // Set after tracking, so this open reported the previous reason, while the
                    // next open reads SWIPE unless state is changed in between.
                    mutableState.update {
                        it.copy(
                            openedReason = OpenedReason.SWIPE
                        )
                    }
                }
            }
        }
    }
}
