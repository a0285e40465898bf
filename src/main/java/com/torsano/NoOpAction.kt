/*
 * Zero-argument action whose invoke has an empty body and returns Unit.
 */
package com.torsano

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
