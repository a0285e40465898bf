/*
 * Callback that sets the sheet to Loading, then fetches it and logs the open in the view model's
 * own scope, so the work is not tied to the caller's lifetime.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OpenSheetLambda(
    private val viewModel: InstantSheetViewModel,
    private val sheetId: String,
    private val openedReason: OpenedReason
) : () -> Unit {

    override fun invoke() {
        // Loading is set synchronously, before the launched fetch, so it shows while the fetch
        // runs.
        viewModel.state.update {
            InstantSheetState.Loading
        }
        viewModel.viewModelScope.launch {
            LoadSheetAndLogOpen(
                viewModel = viewModel,
                sheetId = sheetId,
                openedReason = openedReason
            )
                .run()
        }
    }
}
