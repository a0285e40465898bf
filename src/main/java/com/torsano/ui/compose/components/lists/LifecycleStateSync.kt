/*
 * Copies the current Lifecycle.State from a Compose MutableState into the view model's
 * lifecycleState flow each time it is invoked.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import kotlinx.coroutines.flow.update

internal class LifecycleStateSync(
    private val viewModel: StorytellerEntryPointViewModel<*>,
    private val lifecycleState: MutableState<Lifecycle.State>
) {
    suspend operator fun invoke() {
        // The value is read once here, so the update lambda writes this fixed state.
        val state = lifecycleState.value
        viewModel.lifecycleState.update { state }
    }
}
