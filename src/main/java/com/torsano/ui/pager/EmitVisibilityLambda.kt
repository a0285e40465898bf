/*
 * Sends the manager's current silent-mode result into its mutable events stream.
 */
package com.torsano.ui.pager

internal suspend fun emitVisibility(manager: AudioFocusManager) {
    manager.mutableEvents.emit(manager.isSilentMode())
}
