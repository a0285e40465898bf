/*
 * Shared callback that does nothing, used as a default action.
 */
package com.torsano.ui.common.lifecycle

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
