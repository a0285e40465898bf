/*
 * Wraps any () -> Unit in its own class, forwarding each call unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

private class ForwardInvoke(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
