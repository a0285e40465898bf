/*
 * Forwards each invocation to the view model's reloadOnDismissPlayer as a no-argument callback.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class ReloadOnDismissAction(
    private val viewModel: StorytellerEntryPointViewModel<*>
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadOnDismissPlayer()
    }
}
