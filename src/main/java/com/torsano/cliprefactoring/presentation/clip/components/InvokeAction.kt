/*
 * Wraps a no-argument action as a class instance; each invoke forwards straight to it.
 */
package com.torsano.cliprefactoring.presentation.clip.components

internal class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
