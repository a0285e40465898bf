/*
 * Wraps a click callback as a function object that only calls it.
 */
package com.torsano.cliprefactoring.presentation.clip.components

private class ForwardingAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
