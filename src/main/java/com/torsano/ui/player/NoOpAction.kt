/*
 * Shares one do-nothing () -> Unit lambda through its companion.
 */
package com.torsano.ui.player

internal class NoOpAction {
    companion object {
        val instance = { }
    }
}
