/*
 * Collects a Boolean flow and, on each true value, loads page 0 from the data state. Any Exception
 * is logged through the view model, and in every case isLoading is set and resetBusy is called
 * afterwards.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.MutableState
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TileCollector(
    private val dataSource: StorytellerDataState,
    private val viewModel: StorytellerEntryPointViewModel<*>,
    private val isLoading: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are ignored, which leaves isLoading and the busy state untouched.
        if (!value) return

        isLoading.value = false

        try {
            dataSource.loadPage(0)
        } catch (e: Exception) {
            viewModel.logError(e)
        } finally {
            isLoading.value = true
            // The finally block runs this on success and on failure alike.
            viewModel.resetBusy()
        }
    }
}
