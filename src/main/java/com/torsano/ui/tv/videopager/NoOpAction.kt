/*
 * A single shared callback that does nothing when invoked.
 */
package com.torsano.ui.tv.videopager

internal object NoOpAction: () -> Unit {

    override fun invoke() = Unit
}
