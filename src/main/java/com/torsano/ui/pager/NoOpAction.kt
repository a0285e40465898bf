/*
 * A shared action that does nothing, for callers that must supply a callback.
 */
package com.torsano.ui.pager

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
