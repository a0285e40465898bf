/*
 * Fetches a sheet by id from the repository and sets the view model's state to Success with that
 * sheet, or to Empty when the fetch returns null; an opened-sheet event is tracked only on
 * success.
 */
package com.torsano.ui.bottomsheet.instant

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.flow.update

internal class LoadSheetAndLogOpen(
    private val viewModel: InstantSheetViewModel,
    private val sheetId: String,
    private val openedReason: OpenedReason
) {

    suspend fun run() {

        val sheet = viewModel.getBottomSheetUseCase.repository.fetch(sheetId = sheetId)

        // A null result means there is no sheet for this id, so no open event is logged.
        if (sheet != null) {
            // The update replaces whatever state is there, including the Loading state that the
            // caller set.
            viewModel.state.update {
                InstantSheetState.Success(model = sheet)
            }
            // Logged after the Success update.
            viewModel.analyticsTracker.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.OPENED_SHEET,
                    sheetId = sheet.id,
                    sheetSize = sheet.sheetHeight.height,
                    sheetTitle = sheet.title,
                    openedReason = openedReason.serializedValue,
                    context = viewModel.analyticsExtras
                )
            )
        } else {
            viewModel.state.update {
                InstantSheetState.Empty
            }
        }
    }
}
