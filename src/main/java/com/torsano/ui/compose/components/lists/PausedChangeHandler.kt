/*
 * Handles a pause toggle by writing the new value into the Compose state and then copying that
 * state into the view model, so the two agree.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class PausedChangeHandler(
    private val state: MutableState<Boolean>,
    private val viewModel: StorytellerEntryPointViewModel<*>
) : (Boolean) -> Unit {
    override fun invoke(paused: Boolean) {
        state.value = paused
        // This reads back state.value rather than paused; right after the write they are equal.
        viewModel.paused = state.value
    }
}
