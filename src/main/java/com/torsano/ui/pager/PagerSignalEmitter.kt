/*
 * Emits a single Unit into the view model's actionEvents per emitSignal call.
 */
package com.torsano.ui.pager

internal class PagerSignalEmitter(
    private val host: StoryPagerViewModel,
) {
    suspend fun emitSignal() {
        host.actionEvents.emit(Unit)
    }
}
