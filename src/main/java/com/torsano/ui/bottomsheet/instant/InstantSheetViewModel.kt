package com.torsano.ui.bottomsheet.instant

import androidx.lifecycle.ViewModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.AnalyticsTracker
import com.torsano.domain.usecases.bottomsheet.GetBottomSheetUseCase
import com.torsano.ui.bottomsheet.SheetHeight
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The instant sheet's state: the sheet fetched by id (OpenSheetAction, LoadSheetAndLogOpen), and
 * its opened and dismissed events with the analytics extras the sheet was opened with.
 */
internal class InstantSheetViewModel(
    val analyticsExtras: HashMap<String, String>?,
    val getBottomSheetUseCase: GetBottomSheetUseCase,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    val state: MutableStateFlow<InstantSheetState> = MutableStateFlow(InstantSheetState.Loading)

    val uiState: StateFlow<InstantSheetState> = state.asStateFlow()

    /** Shows the loader and fetches [sheetId]; a found sheet is shown and its opening logged. */
    fun openSheet(sheetId: String, openedReason: OpenedReason) {
        OpenSheetAction(this, sheetId, openedReason).run()
    }

    /**
     * Logs the sheet's dismissal at [detent], the height it last rested at. Only a fetched sheet
     * was opened, so a loader or error sheet logs nothing.
     */
    fun commitDetent(detent: SheetHeight) {
        val sheet = (state.value as? InstantSheetState.Success)?.model ?: return
        analyticsTracker.track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.DISMISSED_SHEET,
                sheetId = sheet.id,
                sheetSize = detent.height,
                sheetTitle = sheet.title,
                context = analyticsExtras,
            )
        )
    }
}
