package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import com.torsano.ui.bottomsheet.SheetHeight
import com.torsano.ui.bottomsheet.toSheetHeight
import kotlin.jvm.internal.Ref

/**
 * Tracks the current detent of the sheet and updates the detent accordingly.
 * This class is responsible for detecting changes in the sheet's state and
 * adjusting the detent value stored in `detentRef`.
 */
internal class TrackSheetDetentEffect(
    private val sheetValueState: MutableState<SheetValue>,
    private val sheetState: SheetState,
    private val detentRef: Ref.ObjectRef<SheetHeight>,
    private val instantState: MutableState<InstantSheetState>
) {

    /**
     * Without a loaded sheet, the target defaults to HALF.
     */
    suspend fun run() {
        val targetDetent = (instantState.value as? InstantSheetState.Success)?.model?.sheetHeight
            ?: SheetHeight.HALF
        // Re-expands only when the sheet should be FULL and the last recorded value was Expanded.
        if (targetDetent == SheetHeight.FULL && sheetValueState.value == SheetValue.Expanded) {
            sheetState.expand()
        }
        // Recorded after any expand, so the next run compares against the settled value.
        sheetValueState.value = sheetState.currentValue
        // A hidden sheet leaves detentRef unchanged, keeping the last visible detent for the
        // commit on dismiss.
        if (sheetState.currentValue == SheetValue.Hidden) return
        // A state that maps to no height falls back to HALF.
        val newDetent = sheetState.toSheetHeight() ?: SheetHeight.HALF
        detentRef.element = newDetent
    }
}
