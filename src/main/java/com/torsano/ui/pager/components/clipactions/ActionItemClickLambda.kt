/*
 * Adapts a ToggleButtonState into a no-argument callback that calls its click method.
 */
package com.torsano.ui.pager.components.clipactions

import com.torsano.ui.util.ToggleButtonState

internal class ActionItemClickLambda(
    val state: ToggleButtonState,
) : () -> Unit {
    override fun invoke() {
        state.click()
    }
}
