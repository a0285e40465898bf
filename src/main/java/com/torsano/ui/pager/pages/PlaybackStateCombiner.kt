package com.torsano.ui.pager.pages

/**
 * Clears the resumed flag when either input is set and marks the page visible only while visible and not buffering.
 * */
class PlaybackStateCombiner(
    private val viewModel: VideoPageViewModel
) {
    suspend operator fun invoke(isVisible: Boolean, isBuffering: Boolean) {
        if (isBuffering || isVisible) {
            viewModel.isResumed.value = false
        }
        // Buffering hides the page even while it is visible; both conditions must hold for true.
        viewModel._isVisible.value = isVisible && !isBuffering
    }
}
