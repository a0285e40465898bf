/*
 * Callback with no arguments that starts the commit, hide and dismiss sequence in the given
 * coroutine scope, so code that cannot suspend can call it.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import com.torsano.ui.bottomsheet.SheetHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class LaunchHideSheetLambda(
    private val scope: CoroutineScope,
    private val viewModel: InstantSheetViewModel,
    private val detentRef: Ref.ObjectRef<SheetHeight>,
    private val sheetState: SheetState,
    private val onHidden: DismissFragmentReference
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new HideSheetThenCallback, which reads detentRef when the coroutine
        // runs rather than when invoke is called.
        scope.launch { HideSheetThenCallback(viewModel, detentRef, sheetState, onHidden).run() }
    }
}
