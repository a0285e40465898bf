package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import com.torsano.ui.bottomsheet.SheetHeight

internal class AnimateSheetToDetent(
    private val detent: SheetHeight,
    private val sheetState: SheetState
) {
    /**
     * Suspends until the sheet settles: HALF partially expands the sheet and FULL fully expands
     * it.
     */
    suspend fun run() {
        when (detent) {
            SheetHeight.HALF -> sheetState.partialExpand()
            SheetHeight.FULL -> sheetState.expand()
            // A compact sheet may not rest part way, so it opens fully.
            SheetHeight.COMPACT -> sheetState.expand()
        }
    }
}
