/*
 * On each tick this refreshes the non-skippable ad countdown overlay and flags the ad as seen once
 * the ticker position reaches thresholdMs. It reads the ticker position, the view model's ads
 * config and its UI state. The overlay changes only when the current clip is an ad that is both
 * requested and actively playing.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.presentation.clip.single.PlaybackState
import com.torsano.ui.pager.NonSkippableAdProgress
import com.torsano.ui.pager.progress.sources.TickerProgressSource
import kotlin.math.ceil

internal class ProgressTickAction(
    private val viewModel: ClipTabViewModel,
    private val progressSource: TickerProgressSource,
    private val thresholdMs: Long,
) : () -> Unit {
    override fun invoke() {
        val progress = progressSource.positionMillis
        val adsConfig = viewModel.nonSkippableAdsConfig
        val totalMs = adsConfig.durationMs
        val state = viewModel.uiState.value
        val clip = state.currentClip

        if (clip != null) {
            val clipId = clip.id
            val isRequestedClip = state.isPlayRequested && state.requestedClipId == clipId
            val playbackState = state.playbackState
            // Playing means a non-null playback state other than PAUSED for this same clip id.
            val isPlayingClip = playbackState != null &&
                playbackState != PlaybackState.PAUSED &&
                state.playingClipId == clipId

            // Both bounds are strict, so a position of 0 or at totalMs leaves the overlay as it
            // is. This also guarantees totalMs is positive for the division below.
            if (
                clip.isAd &&
                isRequestedClip &&
                isPlayingClip &&
                adsConfig.isEnabled &&
                progress > 0L &&
                progress < totalMs
            ) {
                // For example, totalMs 15000 and progress 4200 give 0.28, and remainingSeconds is
                // ceil(10.8) = 11.
                val progressPercent = (progress.toFloat() / totalMs).coerceIn(0f, 1f)
                val remainingSeconds = ceil((totalMs - progress) / 1000f)
                    .toInt()
                    .coerceAtLeast(0)
                // showBlinkingText is carried over from the current state, not recomputed.
                viewModel.setUIState {
                    copy(
                        nonSkippableAdProgressData = NonSkippableAdProgress(
                            remainingSeconds = remainingSeconds,
                            progress = progressPercent,
                            isVisible = true,
                            showBlinkingText = nonSkippableAdProgressData.showBlinkingText,
                        ),
                    )
                }
            }
        }

        // This check runs whether or not the overlay updated, and it reads positionMillis again.
        if (progressSource.positionMillis >= thresholdMs) {
            viewModel.seenAdAction = true
            viewModel.updateAdState()
        }
    }
}
