/*
 * Sends the DismissedEvent object to the callback on every call; it takes no argument.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.DismissedEvent

private class EmitFallbackValue(private val onValue: (DismissedEvent) -> Unit) {
    operator fun invoke() {
        onValue(DismissedEvent)
    }
}
