/*
 * Runs on every progress tick, with position and duration in milliseconds. Ad progress is tracked
 * in view model fields: playbackSpeed holds the last progress fraction, while isFirstPlay,
 * isSeeking, isAdTrackingSent and isFullscreen mark the 25, 50, 75 and 95 percent events as sent.
 * Those flags are reset when progress falls behind the stored fraction, so a replayed ad reports
 * again.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.getstoryteller.media3.extractor.text.webvtt.WebvttParserUtil
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsManagerImpl
import com.torsano.ui.common.convertLongToTime
import com.torsano.ui.search.buildFilterQuery
import kotlinx.coroutines.flow.update

/**
 * Playback progress callback: shows the subtitle for the current position, tracks ad quartiles
 * and ad completion, then forwards the progress to [onProgress].
 */
class OnPlaybackProgress(
    private val viewModel: ClipPlayerViewModel,
    private val onProgress: (Long, Long) -> Unit
) : (Long, Long) -> Unit {

    override fun invoke(currentProgressMillis: Long, duration: Long) {
        // The subtitle text is left untouched when subtitles are disabled or the list is empty.
        if (viewModel.uiState.value.subtitles.enabled && viewModel.uiState.value.subtitleList.isNotEmpty()) {
            val currentSub = viewModel.uiState.value.subtitleList.firstOrNull { subtitle ->
                val start = WebvttParserUtil.parseTimestampUs(subtitle.startTime) / 1000
                val end = WebvttParserUtil.parseTimestampUs(subtitle.endTime) / 1000
                // Both ends are inclusive and the first matching cue wins, so at a shared boundary
                // the earlier cue is shown; when no cue matches, the text becomes empty.
                currentProgressMillis in start..end
            }
            viewModel.state.update { it.copy(subtitleText = currentSub?.text ?: "")}
        }
        // A zero duration is skipped, which also keeps the division below from producing infinity
        // or NaN.
        if (viewModel.clip.isAd && duration > 0) {
            val currentProgressPercent = currentProgressMillis / duration.toFloat()
            // Progress below the last stored fraction, such as 0.1 after 0.9 when the ad restarts,
            // clears all four event flags.
            if (currentProgressPercent < viewModel.playbackSpeed) {
                viewModel.isFirstPlay = false
                viewModel.isSeeking = false
                viewModel.isAdTrackingSent = false
                viewModel.isFullscreen = false
            }
            viewModel.playbackSpeed = currentProgressPercent
            // For example, 3000 ms of a 12000 ms ad gives 0.25, which sends FIRST once; later
            // ticks skip it until a reset.
            if (!viewModel.isFirstPlay && currentProgressPercent >= .25f) {
                viewModel.isFirstPlay = true
                viewModel.trackAdPageEvent(AnalyticsPlacement.FIRST)
            }
            if (!viewModel.isSeeking && currentProgressPercent >= .5f) {
                viewModel.isSeeking = true
                viewModel.trackAdPageEvent(AnalyticsPlacement.MIDPOINT)
            }
            if (!viewModel.isAdTrackingSent && currentProgressPercent >= .75f) {
                viewModel.isAdTrackingSent = true
                viewModel.trackAdPageEvent(AnalyticsPlacement.THIRD)
            }
            // The 95 percent mark is treated as ad completion.
            if (!viewModel.isFullscreen && currentProgressPercent >= .95f) {
                viewModel.isFullscreen = true
                val primaryAction = viewModel.clip.primaryAction
                val adsAnalyticsManager = viewModel.clipAdsAnalyticsManager as ClipAdsAnalyticsManagerImpl
                // The completion flag is already set when ad tracking is disabled, so nothing is
                // sent for this run of the ad, even if tracking is enabled later.
                if (Storyteller.isAdTrackingEnabled.get()) {
                    adsAnalyticsManager.logUserActivity(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.AD_PAGE_COMPLETE,
                            clipAutoplay = viewModel.isAudioAllowed(),
                            relatedAdId = viewModel.clip.adRelatedId,
                            pageViews = viewModel.clip.initState,
                            actionOrientation = primaryAction?.type?.name,
                            actionAvailable = primaryAction != null,
                            action = primaryAction?.text,
                            actionUrl = primaryAction?.url,
                            teaser = viewModel.clipKey.type.value,
                            position = viewModel.clipPosition,
                            title = viewModel.clip.pageType.value,
                            viewedDurationMilliseconds = viewModel.clip.duration.convertLongToTime(),
                            searchTerm = viewModel.search?.term,
                            collectionName = viewModel.search?.filterSettings?.sortOrder?.serializedValue,
                            filterQuery = viewModel.search?.filterSettings?.buildFilterQuery(),
                            isLive = false,
                            initState = viewModel.clip.title,
                            pageUrl = viewModel.clip.url,
                            pageType = "clips",
                            adType = viewModel.clip.standardAdMetaData?.type?.name,
                            advertiserName = viewModel.clip.standardAdMetaData?.advertiser,
                            streamingUrl = "Between Clips",
                            pageTitle = "Between Clips",
                            adIndex = viewModel.clip.adIndex,
                            categories = viewModel.clip.categories?.map { category -> category.name },
                            previousState = viewModel.clipKey.collection,
                            currentCategories = viewModel.clip.categories,
                            positionsByClipId = viewModel.positionsByClipId
                        )
                    )
                    // Tracking pixels for AD_PAGE_COMPLETE fire only after the user activity has
                    // been logged in the same branch.
                    adsAnalyticsManager.fireTrackingPixels(
                        StorytellerUserActivity.EventType.AD_PAGE_COMPLETE,
                        viewModel.clip.trackingPixels
                    )
                }
            }
        }
        // Called for every clip, ad or not, after the state updates above.
        onProgress(currentProgressMillis, duration)
    }
}
