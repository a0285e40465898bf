/*
 * A shared callback that does nothing, for callers that must supply a completion action.
 */
package com.torsano.ui.pager

object AnimationEndNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
