/*
 * Re-expands the sheet when the pager wants FULL height and the last recorded value was Expanded.
 * It then stores the sheet's current value in expandedState for the next run.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import com.torsano.ui.pager.PagerState2

class SheetSyncEffect(
    private val pagerState: PagerState2,
    private val expandedState: MutableState<SheetValue>,
    private val sheetState: SheetState
) {

    suspend operator fun invoke() {

        if (pagerState.model.sheetHeight == SheetHeight.FULL && expandedState.value == SheetValue.Expanded) {
            sheetState.expand()
        }
        expandedState.value = sheetState.currentValue
    }
}
