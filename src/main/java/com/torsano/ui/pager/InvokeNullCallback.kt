/*
 * Wraps a callback that takes an optional sheet model, so that invoking it passes null.
 */
package com.torsano.ui.pager

import com.torsano.domain.bottomsheet.entities.BottomSheetModel

class InvokeNullCallback(private val function: (BottomSheetModel?) -> Unit) : Function0<Unit> {
    override fun invoke() {
        function.invoke(null)
    }
}
