/*
 * Runs a clicked action through the click handler and then reports the click to analytics for the
 * clip it targets. The clip is found by matching the action's clip id against the view model's
 * current feed snapshot. Ad clips get an ad-specific event. Other clips get a general action-click
 * event marked "primary"; SecondaryActionAnalyticsHandler sends the same event marked "secondary".
 * Nothing is reported if there is no feed or no clip matches.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.presentation.clip.tabs.ActionClickHandler
import com.torsano.domain.entities.Action
import com.torsano.domain.usecases.analytics.AdAwareAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase

/**
 * Used as a plain (Action) -> Unit callback, so callers can pass it wherever a click lambda is
 * expected.
 */
class ActionAnalyticsHandler(
    private val actionHandler: ActionClickHandler,
    private val viewModel: ClipListViewModel,
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        // The action is handled before any lookup, so it runs even when no analytics event can be
        // sent.
        actionHandler(action)
        // Reads state.value once at click time, so a feed change made after the click is not seen
        // here. If several clips share the id, firstOrNull uses the first one.
        viewModel.state.value.clipFeed?.let { feedModel ->
            feedModel.clips.firstOrNull { clip -> clip.id == action.clipId }
                ?.let { clipModel ->
                    if (clipModel.isAd) {
                        (viewModel.clipAdsAnalyticsTracker as AdAwareAnalyticsTracker).trackAdActionClicked(
                            storytellerId = clipModel.pendingLabel,
                            clipTitle = clipModel.title,
                            adId = clipModel.adId,
                            videoComplete = clipModel.primaryAction != null,
                            ctaAction = clipModel.primaryAction?.type?.name,
                            ctaTitle = clipModel.primaryAction?.title,
                            ctaUrl = clipModel.primaryAction?.url,
                            feedId = viewModel.clipKey.collection,
                            searchInput = viewModel.searchInput,
                            adTitle = clipModel.standardAdMetaData?.title,
                            adBody = clipModel.standardAdMetaData?.body,
                            pageType = clipModel.pageType,
                            clipKeyType = viewModel.clipKey.type,
                            clipIsUnseen = clipModel.initState,
                            categoryIds = clipModel.categories,
                            numClips = feedModel.total,
                            muted = viewModel.isMuted(),
                            position = clipModel.pendingCount,
                            extras = viewModel.presentationModel.extras,
                        )
                    } else {
                        // For an ad clip, videoComplete is sent as true whenever the clip has a
                        // primary action. For this non-ad branch, secondaryActionPosition is null
                        // because the primary action has no index in the secondary list.
                        with((viewModel.clipAnalyticsManager as ClipAnalyticsUseCase)) {
                            // Feed id and key type come from the view model's clipKey, not from
                            // the clip. numClips is the feed's total, not the size of the loaded
                            // list.
                            trackActionClicked(clipModel,
                                clipIsUnseen = clipModel.initState,
                                feedId = viewModel.clipKey.collection,
                                searchInput = viewModel.searchInput,
                                clipKeyType = viewModel.clipKey.type,
                                numClips = feedModel.total,
                                clipTitle = clipModel.title,
                                isSelectedClip = clipModel.isSelected,
                                interaction = "primary",
                                secondaryActionPosition = null,
                                primaryAction = clipModel.primaryAction,
                                muted = viewModel.isMuted(),
                                extras = viewModel.presentationModel.extras,)
                        }
                    }
                }
        }


    }
}
