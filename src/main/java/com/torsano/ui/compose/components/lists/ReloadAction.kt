/*
 * Restarts the view model's auto-reload with the interval and enabled flag the view model already
 * holds, so callers pass no settings.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class ReloadAction(private val viewModel: StorytellerEntryPointViewModel<*>) : () -> Unit {
    override fun invoke() {
        viewModel.startAutoReloading(
            viewModel.reloadIntervalMs,
            viewModel.autoReloadEnabled
        )
    }
}
