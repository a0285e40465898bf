package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedStateResetJob(
    private val viewModel: ClipTabViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller for 300 ms; cancelling it before then skips the hand-over.
        delay(300L)
        // Hands the view model to its holder once the delay has passed
        viewModel.ownerHolder.owner = viewModel
    }
}
