/*
 * Handles a dismissed bottom sheet in three steps. It closes the page session for the sheet's URL,
 * then stores the sheet in the view model's UI state as a pager state. Finally it sends a dismiss
 * analytics event with the current clip, feed, position, pause and audio details. The analytics
 * step reads back the state just written, so the state update must come first.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import com.torsano.ui.pager.ClipPagerState
import kotlinx.coroutines.flow.update

/**
 * Handles bottom sheet dismissal: closes the sheet's page session, stores the
 * sheet in the pager state and tracks the dismiss analytics event.
 */
class DismissSheetHandler(
    private val viewModel: ClipTabViewModel
) : (BottomSheetModel?) -> Unit {

    override fun invoke(sheet: BottomSheetModel?) {
        // A null sheet, or a sheet with no URL, leaves the page cache untouched.
        sheet?.url?.let { viewModel.pageCache.closePage(it) }
        // The sheet is stored even when it is null, so a null dismissal replaces any earlier sheet
        // with an empty pager state.
        viewModel._uiState.update { it.copy(bottomSheetState = ClipPagerState(sheet)) }
        // No event is sent when no clip is loaded.
        viewModel.uiState.value.clip?.let { clip ->
            when (val bottomSheetState = viewModel.uiState.value.bottomSheetState) {
                is ClipPagerState -> {
                    // The sheet is read back from the state just updated, so a null sheet sends no
                    // event. Its title, subtitle and height fill the event's button and sheet
                    // fields.
                    bottomSheetState.sheet?.let { sheet ->
                        viewModel.analyticsUseCase.trackClipDismissed(
                            clip = clip,
                            clipIndex = clip.index,
                            feedId = viewModel.feedSource.id,
                            clipFeedType = viewModel.uiState.value.clipFeedType,
                            position = viewModel.getCachedClipPosition(),
                            searchInput = viewModel.searchInput,
                            buttonTitle = sheet.title,
                            buttonSubtitle = sheet.subtitle,
                            sheetHeight = sheet.sheetHeight.height,
                            isPause = viewModel.uiState.value.isPending,
                            isMuted = viewModel.isAudioAudible(),
                            extras = viewModel.extras
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
