/*
 * Adapts an OpenSearchLambda to a plain () -> Unit, calling it on each invocation.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

private class DelegateInvokeAction(private val action: OpenSearchLambda) : () -> Unit {
    override fun invoke() = action.invoke()
}
