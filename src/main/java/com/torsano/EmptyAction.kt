/*
 * Zero-argument callback that does nothing, for slots that need a () -> Unit.
 */
package com.torsano

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
