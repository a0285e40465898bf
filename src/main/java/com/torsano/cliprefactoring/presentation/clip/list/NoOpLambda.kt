/*
 * Does nothing when invoked, for callers that need an empty callback.
 */
package com.torsano.cliprefactoring.presentation.clip.list

object NoOpLambda : () -> Unit {
    override fun invoke() {

    }
}
