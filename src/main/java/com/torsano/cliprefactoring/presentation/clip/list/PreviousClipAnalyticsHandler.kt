/*
 * Reports that the user has left a clip, identified by the previous clip's id. The clip is looked
 * up in the view model's current feed. For an ad, a dismissed event and then an exited event are
 * sent with identical arguments. For any other clip, the view model's pending state is cleared
 * first and then a clip-dismissed event is sent. If there is no feed or no clip has that id,
 * nothing is reported or cleared.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.usecases.analytics.AdAwareAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.common.CommonPatterns

class PreviousClipAnalyticsHandler(
    private val viewModel: ClipListViewModel,
) : (String) -> Unit {
    override fun invoke(previousClipId: String) {
        // Inside this block, clipKey, searchInput, isMuted, presentationModel,
        // clipAdsAnalyticsTracker, clipAnalyticsManager and clearPendingState all resolve against
        // the view model.
        with(viewModel) {
            // find returns the first clip with that id, so duplicates beyond the first are
            // ignored.
            state.value.clipFeed?.let { clipFeed ->
                clipFeed.clips.find { clip ->
                    clip.id == previousClipId
                }?.let { clipModel ->
                    val duration = clipModel.duration
                    // The primary action and ad metadata are read once and shared by both ad
                    // events, so those two events always match.
                    val primaryAction = clipModel.primaryAction
                    val adMetaData = clipModel.standardAdMetaData
                    if (clipModel.isAd) {
                        (clipAdsAnalyticsTracker as AdAwareAnalyticsTracker).apply {
                            // adView prefers the native ad's view, falls back to the banner's
                            // view, and is null if neither exists. videoPosition is the clip's
                            // full duration converted through durationToMillis, not a live
                            // playback position.
                            trackAdDismissed(
                                storytellerId = clipModel.pendingLabel,
                                clipTitle = clipModel.title,
                                adId = clipModel.adId,
                                adView = adMetaData?.nativeAd?.nativeAdView ?: adMetaData?.bannerAd?.bannerAdView,
                                videoPosition = CommonPatterns.durationToMillis(duration).toLong(),
                                videoComplete = primaryAction != null,
                                ctaAction = primaryAction?.type?.name,
                                ctaTitle = primaryAction?.title,
                                ctaUrl = primaryAction?.url,
                                feedId = clipKey.collection,
                                searchInput = searchInput,
                                adTitle = adMetaData?.title,
                                adBody = adMetaData?.body,
                                pageType = clipModel.pageType,
                                clipKeyType = clipKey.type,
                                clipIsUnseen = clipModel.initState,
                                categoryIds = clipModel.categories,
                                numClips = clipFeed.total,
                                muted = isMuted(),
                                position = clipModel.pendingCount,
                                extras = presentationModel.extras,
                            )

                            // Sent after the dismissed event, always as a pair for ads. For
                            // example, leaving one ad clip produces exactly one dismissed event
                            // followed by one exited event.
                            trackAdExited(
                                storytellerId = clipModel.pendingLabel,
                                clipTitle = clipModel.title,
                                adId = clipModel.adId,
                                adView = adMetaData?.nativeAd?.nativeAdView ?: adMetaData?.bannerAd?.bannerAdView,
                                videoPosition = CommonPatterns.durationToMillis(duration).toLong(),
                                videoComplete = primaryAction != null,
                                ctaAction = primaryAction?.type?.name,
                                ctaTitle = primaryAction?.title,
                                ctaUrl = primaryAction?.url,
                                feedId = clipKey.collection,
                                searchInput = searchInput,
                                adTitle = adMetaData?.title,
                                adBody = adMetaData?.body,
                                pageType = clipModel.pageType,
                                clipKeyType = clipKey.type,
                                clipIsUnseen = clipModel.initState,
                                categoryIds = clipModel.categories,
                                numClips = clipFeed.total,
                                muted = isMuted(),
                                position = clipModel.pendingCount,
                                extras = presentationModel.extras,
                            )
                        }
                    } else {
                        // Only the non-ad path clears pending state, and it does so before the
                        // event is sent. Leaving an ad clip leaves pending state untouched.
                        clearPendingState()
                        with(clipAnalyticsManager as ClipAnalyticsUseCase) {
                            trackClipDismissed(
                                clip = clipModel,
                                clipIsUnseen = clipModel.initState,
                                feedId = clipKey.collection,
                                searchInput = searchInput,
                                clipKeyType = clipKey.type,
                                numClips = clipFeed.total,
                                isSelectedClip = clipModel.isSelected,
                                muted = isMuted(),
                                extras = presentationModel.extras,
                            )
                        }
                    }
                }
            }
        }
    }

}
