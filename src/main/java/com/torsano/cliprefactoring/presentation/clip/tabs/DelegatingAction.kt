/*
 * Wraps a no-argument lambda in a class, and invoking it just runs that lambda.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

private class DelegatingAction(
        private val action: () -> Unit
    ) : () -> Unit {
        override fun invoke() = action()
    }
