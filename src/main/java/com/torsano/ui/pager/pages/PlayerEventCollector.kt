/*
 * Feeds the clip view model's events into a PlayerEventSink, suspending while it collects; it must
 * be called on a CoroutineScope receiver.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.CoroutineScope

// player events
class PlayerEventCollector(private val fragment: VideoPageFragment) {
    suspend operator fun CoroutineScope.invoke() {
        fragment.clipViewModel.value.events.collect(PlayerEventSink(fragment))
    }
}
