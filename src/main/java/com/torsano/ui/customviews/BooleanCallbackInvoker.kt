/*
 * Wraps a value callback as a no-argument action that reports no item with true.
 */
package com.torsano.ui.customviews

internal class BooleanCallbackInvoker(
    val onValueChanged: (ChoiceItem?, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValueChanged(null, true)
    }
}
