/*
 * Forwards a tap to click() on the given ToggleButtonState and does nothing more.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.ui.util.ToggleButtonState

private class RetryActionInvoker(private val callback: ToggleButtonState) : () -> Unit {
    override fun invoke() {
        callback.click()
    }
}
