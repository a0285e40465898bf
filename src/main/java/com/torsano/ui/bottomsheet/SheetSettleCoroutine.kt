package com.torsano.ui.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Records the sheet's current height unless the sheet is hidden, falling back to the given height. */
@OptIn(ExperimentalMaterial3Api::class)
internal class SheetSettleCoroutine(
    private val sheetState: SheetState,
    private val result: Ref.ObjectRef<SheetHeight?>,
    private val sheetHeight: SheetHeight,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A hidden sheet leaves result untouched, so whatever it held, possibly null, stands.
        if (sheetState.currentValue == SheetValue.Hidden) return

        val finalState = sheetState.toSheetHeight()
        // When toSheetHeight yields null, the height passed in is recorded instead.
        result.element = finalState ?: sheetHeight
    }
}
