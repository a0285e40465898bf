/*
 * Wraps the view model's clearSelection call as a no-argument function that runs it on each
 * invocation.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class ClearSelectionAction(private val viewModel: StorytellerEntryPointViewModel<*>) : () -> Unit {
    override fun invoke() {
        viewModel.clearSelection()
    }
}
