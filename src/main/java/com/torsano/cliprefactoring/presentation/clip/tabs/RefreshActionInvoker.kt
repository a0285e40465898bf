/*
 * Turns a tap into a click() on the given ToggleButtonState; nothing else is called.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.ui.util.ToggleButtonState

private class RefreshActionInvoker(private val callback: ToggleButtonState) : () -> Unit {
    override fun invoke() {
        callback.click()
    }
}
