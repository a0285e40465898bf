/*
 * Moves the sheet to the detent that the loaded model asks for; it does nothing until the state is
 * Success, or when the sheet already reports that detent.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.torsano.ui.bottomsheet.toSheetHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SyncSheetDetentEffect(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val detentState: MutableState<InstantSheetState>
) {
    fun run() {
        val detent = (detentState.value as? InstantSheetState.Success)
            ?.model
            ?.sheetHeight
            ?: return
        // Comparing first avoids starting an animation toward the detent the sheet is already at.
        if (sheetState.toSheetHeight() == detent) return
        // The animation runs in the scope, so run returns at once.
        scope.launch { AnimateSheetToDetent(detent, sheetState).run() }
    }
}
