/*
 * Converts page playback progress into ad countdown state: it writes the progress and seconds left
 * and emits whether the ad still blocks skipping. Outside an eligible ad page, it resets progress
 * only if progress is being shown.
 */
package com.torsano.ui.pager

import kotlin.math.ceil

class AdProgressUpdater(private val viewModel: StoryViewModel) {
    suspend fun update(progress: PageProgressUpdate) {
        val progressState = viewModel.progressState
        if (viewModel.pageState.page.value.isAd() && viewModel.adsConfig.enabled && !viewModel.won) {
            // Example: fraction 0.5 of duration 10 gives 5 elapsed, and 8000 ms gives 8 required,
            // so progress is 0.625, 3 seconds are left, and the ad is still unskippable.
            val elapsedSeconds = progress.fraction * progress.duration
            val requiredSeconds = viewModel.adsConfig.durationMs.toFloat() / 1000
            val showProgress = elapsedSeconds < requiredSeconds
            // Progress is capped at 1, a non-finite ratio falls back to 1 as well
            val fraction = (elapsedSeconds / requiredSeconds).takeIf { it < 1.0f } ?: 1.0f
            progressState.value = progressState.value.copy(
                shouldShowProgress = showProgress,
                progress = fraction,
                secondsLeft = ceil((requiredSeconds - elapsedSeconds).toDouble()).toInt().coerceAtLeast(0),
            )
            viewModel.pagerViewModel.nonSkippableAdFlow.emit(showProgress)
        } else if (progressState.value.shouldShowProgress) {
            viewModel.resetAdProgress()
        }
    }
}
