/*
 * Exposes the view model's appForegrounded flag as a function, reading it anew on every call.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class AppForegroundedGetter(private val viewModel: StorytellerEntryPointViewModel<*>) : () -> Boolean {
    override fun invoke() = viewModel.appForegrounded
}
