/*
 * Expands the sheet fully, but only while it is visible and the pager's model asks for FULL
 * height; otherwise it does nothing.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import com.torsano.ui.pager.PagerState2

class SheetExpandEffect(
    private val sheetState: SheetState,
    private val pagerState: PagerState2
) {

    suspend operator fun invoke() {
        if (sheetState.isVisible && pagerState.model.sheetHeight == SheetHeight.FULL) {
            sheetState.expand()
        }
    }
}
