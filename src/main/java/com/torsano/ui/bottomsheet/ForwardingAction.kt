/*
 * Adapts a plain lambda into a Function0 that just calls it when invoked.
 */
package com.torsano.ui.bottomsheet

internal class ForwardingAction(
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
