package com.torsano

import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.screenevents.ScreenEventType

/**
 * Coroutine that emits a [ScreenEventType] event to the screen event channel
 */
class EmitDefaultScreenEventCoroutine {
    /**
     * The channel is fetched on every call. The event emitted is the ScreenEventType object
     * itself, with no tag or payload.
     */
    suspend operator fun invoke() {
        val channel = StorytellerComponentHolder.component.screenEventChannelProvider.get()
        channel.events.emit(ScreenEventType)
    }
}
