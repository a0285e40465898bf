package com.torsano.ui.bottomsheet.instant

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Handles the actions necessary to open the sheet.
 * This class is responsible for updating the sheet state and executing the
 * necessary background operation to load the sheet and log an open event.
 */
internal class OpenSheetAction(
    private val viewModel: InstantSheetViewModel,
    private val sheetId: String,
    private val openedReason: OpenedReason
) {

    /**
     * Initiates the process of opening the sheet. This sets the sheet state
     * to loading and triggers an asynchronous operation to fetch the sheet
     * and log the open action.
     */
    fun run() {
        // Loading replaces any previous result before the fetch starts.
        viewModel.state.update {
            InstantSheetState.Loading
        }
        // Runs in viewModelScope, so the fetch and open logging are cancelled when the view model
        // is cleared.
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
