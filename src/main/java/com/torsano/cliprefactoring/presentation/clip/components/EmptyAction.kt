/*
 * A shared, stateless click handler that does nothing when it is invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.components

private object EmptyAction : () -> Unit {
    override operator fun invoke() {
        // no-op
    }
}
