/*
 * Suspends while emitting false on the audio focus manager's mutableEvents flow.
 */
package com.torsano.ui.pager

private suspend fun AudioFocusManager.emitFalse() {
    mutableEvents.emit(false)
}
