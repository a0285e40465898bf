/*
 * A singleton no-argument handler that has no effect when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.components

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
