/*
 * Shows the progress bar loading flag for 200 ms: hasLoading is set, the block waits, then clears
 * it.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class PageLoadingDelayLambda(val viewModel: ClipTabViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.uiStateFlow
        flow.update { it.copy(progressBarSettings = it.progressBarSettings.copy(hasLoading = true)) }
        // Cancellation during the delay skips the reset, which leaves hasLoading true.
        delay(200L)
        flow.update { it.copy(progressBarSettings = it.progressBarSettings.copy(hasLoading = false)) }
    }
}
