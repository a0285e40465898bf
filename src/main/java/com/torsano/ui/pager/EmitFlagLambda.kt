/*
 * Sends the given playing flag into the manager's mutable events stream.
 */
package com.torsano.ui.pager

internal suspend fun emitFlag(manager: AudioFocusManager, isPlaying: Boolean) {
    manager.mutableEvents.emit(isPlaying)
}
