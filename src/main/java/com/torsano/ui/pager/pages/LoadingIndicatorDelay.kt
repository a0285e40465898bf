package com.torsano.ui.pager.pages

import kotlinx.coroutines.delay

/**
 * Sets the loading flag to true after a 5 second delay.
 */
internal class LoadingIndicatorDelay(private val viewModel: StoryPageViewModel) {

    suspend operator fun invoke() {
        // delay is cancellable, so if the calling coroutine is cancelled during the wait, the flag
        // is never set.
        delay(timeMillis = 5000)
        viewModel._isLoading.value = true
    }
}
