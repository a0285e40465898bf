/*
 * Saves the tracked detent to the view model, then waits for the sheet to finish hiding before it
 * calls the dismiss reference.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import com.torsano.ui.bottomsheet.SheetHeight
import kotlin.jvm.internal.Ref

internal class HideSheetThenCallback(
    private val viewModel: InstantSheetViewModel,
    private val detentRef: Ref.ObjectRef<SheetHeight>,
    private val sheetState: SheetState,
    private val onHidden: DismissFragmentReference
) {
    suspend fun run() {
        viewModel.commitDetent(detentRef.element)
        sheetState.hide()
        // This runs only after hide() returns.
        onHidden()
    }
}
