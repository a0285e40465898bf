/*
 * Sets the view model's reloadPending flag to true on each call; it never sets the flag back to
 * false.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class ReloadPendingSetter(private val viewModel: StorytellerEntryPointViewModel<*>) : () -> Unit {
    override fun invoke() {
        viewModel.reloadPending = true
    }
}
