/*
 * Publishes the view model's pendingItems into tilesState once no reload is running, then marks
 * the view model busy.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal class FlushPendingItems(
    private val viewModel: StorytellerEntryPointViewModel<*>,
    private val isReloading: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val pending = viewModel.pendingItems

        // The whole step is skipped while isReloading is true or nothing is pending, which leaves
        // pendingItems intact for a later call.
        if (!isReloading.value && viewModel.pendingItems.isNotEmpty()) {
            // The items are copied into an immutable list before the clear below, so the published
            // tiles are kept.
            viewModel.tilesState.value = pending.toImmutableList()
            viewModel.pendingItems.clear()

            viewModel.busyState.update { true }
        }
    }
}
