/*
 * Cancels any running auto-reload job, drops its reference, then clears the selection.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class ResetAction(private val viewModel: StorytellerEntryPointViewModel<*>) : () -> Unit {
    override fun invoke() {
        viewModel.autoReloadJob?.cancel()
        // After this, autoReloadJob no longer points at the cancelled job.
        viewModel.autoReloadJob = null
        viewModel.clearSelection()
    }
}
