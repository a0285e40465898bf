package com.torsano.ui.pager

import com.torsano.ui.pager.screenevents.DismissScreenEvent
import com.torsano.ui.pager.screenevents.ScreenEvent

class ScreenEventHandler(private val controller: StoryPagerViewModel) : suspend (ScreenEvent) -> Unit {
    /**
     * Only dismiss events are acted on. Every other event type is ignored.
     */
    override suspend fun invoke(event: ScreenEvent) {
        if (event is DismissScreenEvent) {
            controller.requestFinishInternal(
                event.animated,
                reason = event.reason,
                onCompletion = event.onCompletion
            )
        }
    }
}
