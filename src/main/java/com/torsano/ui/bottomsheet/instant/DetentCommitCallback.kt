package com.torsano.ui.bottomsheet.instant

import com.torsano.ui.bottomsheet.SheetHeight
import kotlin.jvm.internal.Ref

/**
 * Callback that commits the current detent to the view model and then
 * triggers the onHidden logic.
 */
internal class DetentCommitCallback(
    private val viewModel: InstantSheetViewModel,
    private val detentRef: Ref.ObjectRef<SheetHeight>,
    private val onHidden: DismissFragmentReference
) : () -> Unit {

    /**
     * Reads detentRef when invoked, so the last tracked detent is committed. The commit always
     * happens before onHidden.
     */
    override fun invoke() {
        val committed = detentRef.element
        viewModel.commitDetent(committed)
        onHidden()
    }
}
