/*
 * Wraps the holder's click as a no-argument action that clicks again on every call.
 */
package com.torsano.ui.customviews

import com.torsano.ui.util.ToggleButtonState

internal class CallbackRunner(
    val holder: ToggleButtonState
) : () -> Unit {
    override fun invoke() {
        holder.click()
    }
}
