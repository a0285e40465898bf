/*
 * Reports each audio focus change to analytics until the flow ends or is cancelled.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

private suspend fun ObserveFlowCoroutine(viewModel: ClipTabViewModel) {
        viewModel.audioFocusManager.focusChanges.collect {
            viewModel.sendCustomAnalyticsAction(it)
        }
    }
