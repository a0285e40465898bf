/*
 * Shows the modal bottom sheet for the pager's current model and reports its last height when
 * dismissed. A veto on sheet state changes keeps a compact sheet from settling half open. Two
 * effects clear a saveable flag and expand the sheet as soon as it becomes visible.
 * BottomSheetHost renders the content and receives the loading and retry callbacks.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import com.torsano.ui.pager.PagerState2
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheet(
    state: PagerState2,
    onLoadingStateListener: (String) -> StateFlow<ContentState?>,
    onRetryClick: (String) -> Unit,
    onDismiss: (BottomSheetModel) -> Unit,
) {
    var expandedState by rememberSaveable { mutableStateOf(false) }

    // The lambda rejects a change only for a compact sheet moving to PartiallyExpanded. For
    // example, COMPACT with PartiallyExpanded gives false or false, so it is refused, while
    // COMPACT with Expanded or Hidden is accepted. Any other height accepts every value.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
            confirmValueChange = { newValue ->
                val isCompact = state.model.sheetHeight == SheetHeight.COMPACT
                if (isCompact && newValue == SheetValue.Expanded && expandedState) {
                    expandedState = false
                }
                val currentSize = state.model.sheetHeight
                val allowValueChange =
                    !(
                        currentSize == SheetHeight.COMPACT &&
                            newValue == SheetValue.PartiallyExpanded
                    )
                val isValueChange =
                    newValue == SheetValue.Hidden || newValue == SheetValue.Expanded
                allowValueChange || isValueChange
            },
        )

    // Keyed on the settled value, so it reruns each time the sheet settles somewhere new.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue != SheetValue.PartiallyExpanded) expandedState = false
    }

    // Reruns when visibility flips, so a sheet that appears partially shown is animated straight
    // to full expansion.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            sheetState.expand()
        }
    }
    BottomSheetHost(
        sheetState = sheetState,
        url = state.model.url,
        resolvedSheetHeight = state.model.sheetHeight,
        onLoadingStateListener = onLoadingStateListener,
        onDismiss = { lastBottomSheetHeight ->
            onDismiss(
                state.model.copy(
                    url = state.model.url,
                    id = state.model.id,
                    title = state.model.title,
                    // A sheet dismissed before its height was known keeps the model's height.
                    sheetHeight = lastBottomSheetHeight ?: state.model.sheetHeight,
                ),
            )
        },
        onRetryClick = onRetryClick,
    )
}
