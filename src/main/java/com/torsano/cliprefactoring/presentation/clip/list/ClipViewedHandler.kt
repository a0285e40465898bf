/*
 * Reacts to a clip being viewed in three ways: it may schedule an ad insertion after the clip,
 * preloads playcard images of nearby clips, and launches a list update. Ad scheduling needs two
 * values: the between-clips ad period from the current settings, and the initial interval from the
 * view model's initial ad settings. The ad work runs on the IO dispatcher. The list update runs on
 * the view model scope's own dispatcher.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.ui.common.CommonPatterns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("NestedBlockDepth", "CyclomaticComplexMethod", "LongMethod", "LoopWithTooManyJumpStatements")
internal class ClipViewedHandler(
    private val viewModel: ClipListViewModel
) : (ClipModel, ClipModel?) -> Unit {

    override fun invoke(clip: ClipModel, previousClip: ClipModel?) {
        val settingsUseCase = viewModel.settingsUseCase
        val uiState = viewModel.uiState
        val settings = settingsUseCase.settings
        val betweenClipsAds = settings.clipAdsConfig.adsConfiguration
        val betweenClipsInterval = (betweenClipsAds as? ClipAdsConfiguration.BetweenClips)?.adPeriod
        // Without a between-clips period, ad scheduling is skipped, but preloading and the list
        // update below still run.
        if (betweenClipsInterval == null) {
            // cannot insert ads when betweenClipsInterval is `null`
        } else {
            val adInitialState = viewModel.adsInitialState
            val adSettings = adInitialState.settings
            val ads = adSettings.clipAdsConfig.adsConfiguration
            val firstClipPosition =
                CommonPatterns.orZero((ads as? ClipAdsConfiguration.BetweenClips)?.initialInterval)

            val index = clip.initState
            val clipId = clip.id
            // With initialInterval 3 and adPeriod 5, positions 3, 8 and 13 qualify, while 10 does
            // not because (10 - 3) % 5 is 2; ad clips never qualify.
            val isFirstPosition = index == firstClipPosition
            val isAfterFirstPosition = index > firstClipPosition &&
                (index - firstClipPosition) % betweenClipsInterval == 0
            val isIndexGreaterThanZero = index > 0
            val shouldSplitAds =
                !clip.isAd && (isFirstPosition || isAfterFirstPosition && isIndexGreaterThanZero)
            val adsMap = viewModel.adInsertions
            val isAdMapHaveClipId = adsMap.containsKey(clipId)
            // The add call comes last so that only clips passing the other checks are recorded; a
            // false result, as a set gives for a repeated id, stops a second request.
            if (shouldSplitAds && !isAdMapHaveClipId && viewModel.requestedAdIds.add(clipId)) {
                // background thread
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ActionChangeHandler(clip, viewModel, previousClip).invoke()
                }
            }
        }

        // Preload playcard images of the clips around the current one
        val currentState = uiState.value
        val clipModel = currentState.clipFeed
        if (clipModel != null) {
            val clips: List<ClipModel> = clipModel.clips
            if (clips != null) {
                // indexOf returns -1 when the clip is not in the current feed, which skips the
                // preload.
                val clipIndex: Int = clips.indexOf(clip)
                if (clipIndex != -1) {
                    // Covers up to five clips before and four after the current one, clamped to
                    // the list: at index 2 of 20 clips this is 0 until 7, so indices 0 to 6.
                    for (index in (clipIndex - 5)
                        .coerceAtLeast(0) until (clipIndex + 5)
                        .coerceAtMost(clips.size)
                        ) {
                        viewModel.loadingManager.preloadImage(clips[index].playcardUrl)
                    }
                }
            }
        }

        val feed = uiState.value.clipFeed
        // The list update runs only when a feed is loaded, and it is launched without a dispatcher
        // argument, so it does not run on IO.
        if (feed != null) {
            viewModel.viewModelScope.launch {
                ListChangeHandler(viewModel, clip, previousClip, feed).invoke()
            }
        }
    }
}
